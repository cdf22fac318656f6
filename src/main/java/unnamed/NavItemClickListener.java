/*
 * Handles a tap on a navigation menu item view. It asks the presenter's menu to perform the item,
 * reports checkable items whose action was performed to the presenter's callback, and then
 * refreshes the menu view.
 */
package unnamed;

import android.support.design.internal.NavigationMenuItemView;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.View;

final class NavItemClickListener implements View.OnClickListener
{
    private NavigationPresenter presenter;
    
    NavItemClickListener(final NavigationPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void onClick(final View view) {
        final NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView)view;
        // Updates stay suppressed while the action runs and are released before updateMenuView, so
        // the menu view is refreshed once at the end.
        this.presenter.setUpdateSuppressed(true);
        final MenuItemImpl itemData = navigationMenuItemView.getItemData();
        final boolean performItemAction = this.presenter.menu.performItemAction(itemData, this.presenter, 0);
        if (itemData != null && itemData.isCheckable() && performItemAction) {
            this.presenter.callback.onItemSelected(itemData);
        }
        this.presenter.setUpdateSuppressed(false);
        this.presenter.updateMenuView(false);
    }
}
