package unnamed;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.view.menu.SubMenuBuilder;

/**
 * The submenu MenuBuilderWithSubMenu attaches to an item.
 */
public class SubMenuImpl extends SubMenuBuilder {

    public SubMenuImpl(Context context, MenuBuilder parent, MenuItemImpl item) {
        super(context, parent, item);
    }

    // Declared so the class compiles against android-all, whose Menu has a public default of this name.
    public void setOptionalIconsVisible(boolean visible) {
    }
}
