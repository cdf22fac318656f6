/*
 * Runnable that invokes the main activity's back-press handling whenever it is run.
 */
package unnamed;

import com.alrolio.amin.MainActivity;

public final class ActivityBackRunnable implements Runnable
{
    private MainActivity mainActivity;

    public ActivityBackRunnable(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    public final void run()
    {
        mainActivity.onBackPressed();
    }
}
