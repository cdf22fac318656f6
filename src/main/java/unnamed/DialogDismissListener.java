/*
 * Click handler that only closes the main activity's exit dialog, unlike
 * MainDialogConfirmListener, which also allows the back exit.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.MainActivity;

public final class DialogDismissListener implements View.OnClickListener
{
    private MainActivity mainActivity;

    public DialogDismissListener(MainActivity activity)
    {
        this.mainActivity = activity;
    }

    public final void onClick(View view)
    {
        MainActivity.getExitDialog(mainActivity).dismiss();
    }
}
