package unnamed;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.SubMenu;

/**
 * Menu builder whose addSubMenu creates a SubMenuImpl tied to the new item.
 */
public final class MenuBuilderWithSubMenu extends MenuBuilder {
    public MenuBuilderWithSubMenu(Context context) {
        super(context);
    }

    @Override
    public final SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        // addInternal creates and inserts the item, which then owns the submenu.
        MenuItemImpl item = (MenuItemImpl) addInternal(group, id, categoryOrder, title);
        SubMenuImpl subMenu = new SubMenuImpl(getContext(), this, item);
        item.setSubMenu(subMenu);
        return subMenu;
    }

    // Declared so the class compiles against android-all, whose Menu has a public default of this name.
    public void setOptionalIconsVisible(boolean visible) {
    }
}
