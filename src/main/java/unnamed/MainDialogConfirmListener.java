/*
 * Confirm handler for the exit dialog: closes it, sets the flag that lets a back press exit, then
 * asks the main activity to schedule its delayed action.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.MainActivity;

public final class MainDialogConfirmListener implements View.OnClickListener
{
    private MainActivity mainActivity;

    public MainDialogConfirmListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    public final void onClick(View view)
    {
        MainActivity.getExitDialog(mainActivity).dismiss();
        MainActivity.setBackExitAllowed(mainActivity, true);
        MainActivity.scheduleDelayedAction(mainActivity);
    }
}
