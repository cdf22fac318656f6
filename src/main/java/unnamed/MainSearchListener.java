package unnamed;

import android.support.v7.widget.SearchView;

import com.alrolio.amin.MainActivity;

/**
 * Toolbar search: keeps the text for later tabs and filters the current list by name or number.
 */
public final class MainSearchListener implements SearchView.OnQueryTextListener {
    private MainActivity mainActivity;

    public MainSearchListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        MainActivity.setSearchText(mainActivity, newText);
        if (MainActivity.getCurrentFragment(mainActivity) != null)
            MainActivity.getCurrentFragment(mainActivity).setSearchQuery(newText);
        return true;
    }
}
