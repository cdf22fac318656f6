/*
 * Leaves selection mode on the main screen: hides the select-all and action bars, restores both
 * normal icons, sets the action button's tag to -1 so neither delete nor share is active, and
 * turns off select mode in the current fragment if one exists.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.MainActivity;
import com.alrolio.amin.R;

public final class ResetActionModeListener implements View.OnClickListener
{
    private MainActivity mainActivity;

    public ResetActionModeListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    public final void onClick(View view)
    {
        MainActivity.getDeleteShareLayout(mainActivity).setVisibility(View.GONE);
        MainActivity.getCheckLayout(mainActivity).setVisibility(View.GONE);
        MainActivity.getDeleteButton(mainActivity).setImageResource(R.drawable.ic_delete_all_normal);
        MainActivity.getShareButton(mainActivity).setImageResource(R.drawable.ic_share_all_normal);
        MainActivity.getDeleteShareButton(mainActivity).setTag(Integer.valueOf(-1));
        if (MainActivity.getCurrentFragment(mainActivity) != null)
            MainActivity.getCurrentFragment(mainActivity).setSelectMode(false);
    }
}
