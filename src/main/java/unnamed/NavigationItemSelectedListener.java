/*
 * Drawer menu handler: closes the drawers, passes the selected item's id to the main activity for
 * handling and returns true to mark the selection as handled.
 */
package unnamed;

import android.view.MenuItem;

import com.alrolio.amin.MainActivity;

public final class NavigationItemSelectedListener implements OnMenuItemSelectListener
{
    private MainActivity mainActivity;

    public NavigationItemSelectedListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item)
    {
        MainActivity.getDrawerLayout(mainActivity).closeDrawers();
        MainActivity.handleMenuSelection(mainActivity, item.getItemId());
        return true;
    }
}
