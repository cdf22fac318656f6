/*
 * Click handler that flips the select-all checkbox, so a tap on the view it is attached to acts
 * like tapping the box and fires any checked-change listener on it.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.MainActivity;

public final class MainCheckboxToggleListener implements View.OnClickListener
{
    private MainActivity mainActivity;

    public MainCheckboxToggleListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }


    public final void onClick(View view)
    {
        MainActivity.getSelectAllCheckBox(mainActivity).setChecked(!MainActivity.getSelectAllCheckBox(mainActivity).isChecked());
    }
}
