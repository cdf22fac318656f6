/*
 * Passes each tab selection to the main activity, which shows the list for that tab's position.
 * Unselect and reselect events are ignored.
 */
package unnamed;

import android.support.design.widget.TabLayout;

import com.alrolio.amin.MainActivity;

/**
 * Tab bar: tab 0..3 shows the recent, month, older or archive list.
 */
public final class MainTabSelectedListener implements TabLayout.OnTabSelectedListener {
    private MainActivity mainActivity;

    public MainTabSelectedListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // getPosition is the zero-based tab index and is passed through unchanged.
        MainActivity.showTab(mainActivity, tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
