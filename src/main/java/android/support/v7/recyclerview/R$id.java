/*
 * Holds one ID resource constant, compiled inline into each reader.
 */
package android.support.v7.recyclerview;

public final class R$id {
	public static final int item_touch_helper_previous_elevation = 0x7f0a000d;
}
