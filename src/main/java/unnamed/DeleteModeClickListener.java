/*
 * Puts the main screen into delete selection mode: it clears select-all, shows the select-all and
 * action bars, marks the delete icon pressed, labels the action button Delete and tags it 0 so
 * ActionModeTabClickListener deletes.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.MainActivity;
import com.alrolio.amin.R;

public final class DeleteModeClickListener implements View.OnClickListener
{
    private MainActivity mainActivity;

    public DeleteModeClickListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }


    public final void onClick(View view)
    {
        // The button's tag holds the current mode (0 delete, 1 share, -1 after reset), so a tap
        // while already in delete mode leaves everything unchanged.
        if (((Integer)MainActivity.getDeleteShareButton(mainActivity).getTag()).intValue() != 0)
        {
            // Unchecking select-all first means the new mode starts with the box clear.
            MainActivity.getSelectAllCheckBox(mainActivity).setChecked(false);
            MainActivity.getDeleteShareLayout(mainActivity).setVisibility(View.VISIBLE);
            MainActivity.getCheckLayout(mainActivity).setVisibility(View.VISIBLE);
            MainActivity.getDeleteButton(mainActivity).setImageResource(R.drawable.ic_delete_all_pressed);
            MainActivity.getShareButton(mainActivity).setImageResource(R.drawable.ic_share_all_normal);
            MainActivity.getDeleteShareButton(mainActivity).setText(R.string.delete);
            MainActivity.getDeleteShareButton(mainActivity).setTag(Integer.valueOf(0));
            if (MainActivity.getCurrentFragment(mainActivity) != null)
                MainActivity.getCurrentFragment(mainActivity).setSelectMode(true);
        }
    }
}
