/*
 * Holds dimension resource IDs for item touch helper code to resolve through resource lookups.
 */
package android.support.v7.recyclerview;

public final class R$dimen {
	public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0b0055;
	public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0b0057;
	public static final int item_touch_helper_swipe_escape_velocity = 0x7f0b0056;
}
