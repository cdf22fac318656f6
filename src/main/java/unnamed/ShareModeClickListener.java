/*
 * Puts the main screen into share selection mode: it clears select-all, shows the select-all and
 * action bars, marks the share icon pressed, labels the action button Share and tags it 1 so
 * ActionModeTabClickListener shares the selection.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.MainActivity;
import com.alrolio.amin.R;

public final class ShareModeClickListener implements View.OnClickListener
{
    private MainActivity mainActivity;

    public ShareModeClickListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    public final void onClick(View view)
    {
        // Tag 1 means share mode is already on, so a repeated tap changes nothing; a tag of 0
        // (delete) or -1 (none) switches the mode.
        if (((Integer)MainActivity.getDeleteShareButton(mainActivity).getTag()).intValue() != 1)
        {
            MainActivity.getSelectAllCheckBox(mainActivity).setChecked(false);
            MainActivity.getDeleteShareLayout(mainActivity).setVisibility(View.VISIBLE);
            MainActivity.getCheckLayout(mainActivity).setVisibility(View.VISIBLE);
            MainActivity.getDeleteButton(mainActivity).setImageResource(R.drawable.ic_delete_all_normal);
            MainActivity.getShareButton(mainActivity).setImageResource(R.drawable.ic_share_all_pressed);
            MainActivity.getDeleteShareButton(mainActivity).setText(R.string.share);
            MainActivity.getDeleteShareButton(mainActivity).setTag(Integer.valueOf(1));
            if (MainActivity.getCurrentFragment(mainActivity) != null)
                MainActivity.getCurrentFragment(mainActivity).setSelectMode(true);
        }
    }
}
