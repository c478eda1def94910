package app.resources;

/**
 * Contains layout resource ids.
 */
public final class LayoutResources {
    /** The resource for the simple screen layout. */
    public static final int abc_screen_simple = 2131427349;

    /** The resource for the simple screen overlay action mode layout. */
    public static final int abc_screen_simple_overlay_action_mode = 2131427350;

    /** The resource for the action bar title item layout. */
    public static final int abc_action_bar_title_item = 2131427328;

    /** The resource for the action bar up container layout. */
    public static final int abc_action_bar_up_container = 2131427329;

    /** The resource for the screen toolbar layout. */
    public static final int abc_screen_toolbar = 2131427351;

    /** The resource for the screen content include layout. */
    public static final int abc_screen_content_include = 2131427348;

    /** The resource for the alert dialog button bar material layout. */
    public static final int abc_alert_dialog_button_bar_material = 2131427336;

    /** The resource for the alert dialog material layout. */
    public static final int abc_alert_dialog_material = 2131427337;

    /** The resource for the alert dialog title material layout. */
    public static final int abc_alert_dialog_title_material = 2131427338;

    /** The resource for the select dialog material layout. */
    public static final int abc_select_dialog_material = 2131427354;

    /** The resource for the action mode bar layout. */
    public static final int abc_action_mode_bar = 2131427332;

    /** The resource for the action mode close item material layout. */
    public static final int abc_action_mode_close_item_material = 2131427333;

    /** The resource for the select dialog item material layout. */
    public static final int select_dialog_item_material = 2131427491;

    /** The resource for the select dialog multichoice material layout. */
    public static final int select_dialog_multichoice_material = 2131427492;

    /** The resource for the select dialog singlechoice material layout. */
    public static final int select_dialog_singlechoice_material = 2131427493;

    /** The resource for the notification action layout. */
    public static final int notification_action = 2131427484;

    /** The resource for the notification action tombstone layout. */
    public static final int notification_action_tombstone = 2131427485;

    /** The resource for the notification template custom big layout. */
    public static final int notification_template_custom_big = 2131427486;

    /** The resource for the notification template icon group layout. */
    public static final int notification_template_icon_group = 2131427487;

    /** The resource for the notification template part chronometer layout. */
    public static final int notification_template_part_chronometer = 2131427488;

    /** The resource for the notification template part time layout. */
    public static final int notification_template_part_time = 2131427489;

    /** The resource for the tooltip layout. */
    public static final int abc_tooltip = 2131427355;

    /** The resource for the support simple spinner dropdown item layout. */
    public static final int support_simple_spinner_dropdown_item = 2131427494;

    /** The resource for the abc_dialog_title_material layout. */
    public static final int abc_dialog_title_material = 2131427340;

    /** The resource for the abc_list_menu_item_icon layout. */
    public static final int abc_list_menu_item_icon = 2131427343;

    /** The resource for the abc_list_menu_item_layout layout. */
    public static final int abc_list_menu_item_layout = 2131427344;

    /** The resource for the abc_list_menu_item_radio layout. */
    public static final int abc_list_menu_item_radio = 2131427345;

    /** The resource for the abc_popup_menu_item_layout layout. */
    public static final int abc_popup_menu_item_layout = 2131427347;

    /** The resource for the abc_action_menu_item_layout layout. */
    public static final int abc_action_menu_item_layout = 2131427330;

    /** The resource for the abc_action_menu_layout layout. */
    public static final int abc_action_menu_layout = 2131427331;

    /** The resource for the abc_list_menu_item_checkbox layout. */
    public static final int abc_list_menu_item_checkbox = 2131427342;

    /** The resource for the abc_expanded_menu_layout layout. */
    public static final int abc_expanded_menu_layout = 2131427341;

    /** The resource for the abc_cascading_menu_item_layout layout. */
    public static final int abc_cascading_menu_item_layout = 2131427339;

    /** The resource for the abc_popup_menu_header_item_layout layout. */
    public static final int abc_popup_menu_header_item_layout = 2131427346;

    /** The resource for the abc_activity_chooser_view_list_item layout. */
    public static final int abc_activity_chooser_view_list_item = 2131427335;

    /** The resource for the abc_activity_chooser_view layout. */
    public static final int abc_activity_chooser_view = 2131427334;

    /** The resource for the abc_search_view layout. */
    public static final int abc_search_view = 2131427353;

    /** The resource for the abc_search_dropdown_item_icons_2line layout. */
    public static final int abc_search_dropdown_item_icons_2line = 2131427352;

    /** The resource for the custom dialog layout. */
    public static final int custom_dialog = 2131427396;
}
