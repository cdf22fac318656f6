/*
 * Abstract menu presenter that holds the menu it presents and a callback for selected items.
 * Subclasses decide how updates are suppressed.
 */
package unnamed;

import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.view.menu.MenuPresenter;

/**
 * The navigation menu presenter NavItemClickListener drives.
 */
abstract class NavigationPresenter implements MenuPresenter
{
    MenuBuilder menu;
    Callback callback;

    abstract void setUpdateSuppressed(boolean suppressed);

    interface Callback {
        void onItemSelected(MenuItemImpl item);
    }
}
