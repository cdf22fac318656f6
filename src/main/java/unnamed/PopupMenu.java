/*
 * Shows an icon-and-label list in a PopupWindow as soon as the object is constructed, placed just
 * below an anchor view. PopupMenuAdapter fills the inflated ListView with one row per label,
 * reading icons from the parallel list by the same position. The window takes its width from a
 * dimension resource and wraps its height to the content. It is focusable and outside-touchable.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alrolio.amin.MainActivity;
import com.alrolio.amin.R;

import java.util.List;

public final class PopupMenu
{
    private MainActivity activity;
    public PopupWindow popupWindow;
    public ListView listView;
    
    /**
     * Builds and immediately shows a fixed-width popup list anchored under the given view; labels
     * and icons must be index-aligned.
     */
    public PopupMenu(final MainActivity activity, final View view, final List<String> labels, final List<Integer> icons) {
        this.activity = activity;
        this.popupWindow = new PopupWindow(activity);
        this.listView = (ListView)activity.getLayoutInflater().inflate(R.layout.custom_popup_menu, null);
        // getDimension returns scaled pixels as a float; the cast truncates any fraction.
        final int popupWidth = (int)this.activity.getResources().getDimension(R.dimen.pop_up_width);
        this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setWidth(popupWidth);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(true);
        // On older platform versions a non-null background is what lets outside touches dismiss
        // the popup.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.listView.setAdapter(new PopupMenuAdapter(this, activity, R.layout.custom_popup_menu_item, labels, icons));
        this.popupWindow.setFocusable(true);
        this.popupWindow.setContentView(this.listView);
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        final int anchorX = location[0];
        final int anchorY = location[1];
        final Rect rect = new Rect();
        // In the view's own coordinates, bottom is the lowest visible pixel row. When the view is
        // fully visible this equals its height. Example: anchor top at screen y 400 with 120 px
        // visible gives y = 400 + 120 − 50 = 470.
        view.getLocalVisibleRect(rect);
        final int bottom = rect.bottom;
        // NO_GRAVITY places the popup at absolute screen coordinates: the anchor's top plus its
        // visible height, raised 50 pixels.
        this.popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, anchorX, anchorY + (bottom - 50));
    }
}
