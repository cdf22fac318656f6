/*
 * Maps each appcompat layout resource name to the integer ID that Android resource lookups, such
 * as layout inflation, take as their key. The class holds no logic and no state besides these
 * constants, and callers pass a field to an API that resolves it against the app's compiled
 * resources. Each value is a compile-time constant, so Java copies it into every class that reads
 * it, and a changed value reaches those classes only when they are recompiled.
 */
package android.support.v7.appcompat;

/**
 * Every value here shares the 0x7f03 prefix, so all of them belong to one resource type in the app
 * package, with the low 16 bits as the entry index.
 */
public final class R$layout {
	public static final int abc_action_bar_title_item = 0x7f030000;
	public static final int abc_action_bar_up_container = 0x7f030001;
	public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
	public static final int abc_action_menu_item_layout = 0x7f030003;
	public static final int abc_action_menu_layout = 0x7f030004;
	public static final int abc_action_mode_bar = 0x7f030005;
	public static final int abc_action_mode_close_item_material = 0x7f030006;
	public static final int abc_activity_chooser_view = 0x7f030007;
	public static final int abc_activity_chooser_view_list_item = 0x7f030008;
	public static final int abc_alert_dialog_button_bar_material = 0x7f030009;
	public static final int abc_alert_dialog_material = 0x7f03000a;
	public static final int abc_dialog_title_material = 0x7f03000b;
	public static final int abc_expanded_menu_layout = 0x7f03000c;
	public static final int abc_list_menu_item_checkbox = 0x7f03000d;
	public static final int abc_list_menu_item_icon = 0x7f03000e;
	public static final int abc_list_menu_item_layout = 0x7f03000f;
	public static final int abc_list_menu_item_radio = 0x7f030010;
	public static final int abc_popup_menu_item_layout = 0x7f030011;
	public static final int abc_screen_content_include = 0x7f030012;
	public static final int abc_screen_simple = 0x7f030013;
	public static final int abc_screen_simple_overlay_action_mode = 0x7f030014;
	public static final int abc_screen_toolbar = 0x7f030015;
	public static final int abc_search_dropdown_item_icons_2line = 0x7f030016;
	public static final int abc_search_view = 0x7f030017;
	public static final int abc_select_dialog_material = 0x7f030018;
	/**
	 * The entry index jumps from 0x0018 to 0x0065 here, so IDs are not contiguous and no code
	 * should derive one ID from another by arithmetic.
	 */
	public static final int notification_media_action = 0x7f030065;
	public static final int notification_media_cancel_action = 0x7f030066;
	public static final int notification_template_big_media = 0x7f030067;
	public static final int notification_template_big_media_narrow = 0x7f030068;
	public static final int notification_template_lines = 0x7f030069;
	public static final int notification_template_media = 0x7f03006a;
	public static final int notification_template_part_chronometer = 0x7f03006b;
	public static final int notification_template_part_time = 0x7f03006c;
	public static final int select_dialog_item_material = 0x7f03007a;
	public static final int select_dialog_multichoice_material = 0x7f03007b;
	public static final int select_dialog_singlechoice_material = 0x7f03007c;
	public static final int support_simple_spinner_dropdown_item = 0x7f03007e;
}
