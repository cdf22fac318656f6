/*
 * Sends a click on the action-mode button to the current list fragment's adapter, choosing delete
 * or share from the Integer tag on the clicked view.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.MainActivity;

public final class ActionModeTabClickListener implements View.OnClickListener
{
    private MainActivity mainActivity;

    public ActionModeTabClickListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    public final void onClick(View view)
    {
        // Does nothing when no fragment is current, and any tag value other than 0 or 1 is
        // ignored.
        if (MainActivity.getCurrentFragment(mainActivity) != null)
        {
            // tag 0 = delete mode, 1 = share mode
            int mode = ((Integer)view.getTag()).intValue();
            if (mode == 0)
                MainActivity.getCurrentFragment(mainActivity).adapter.showDeleteDialog();
            else if (mode == 1)
                MainActivity.getCurrentFragment(mainActivity).adapter.shareSelected();
        }
    }
}
