/*
 * Listener type that extends the navigation view's item-selected listener and adds no methods.
 */
package unnamed;

import android.support.design.widget.NavigationView;

public interface OnMenuItemSelectListener extends NavigationView.OnNavigationItemSelectedListener {
}
