package app.resources;

/**
 * Contains string resource ids.
 */
public final class StringResources {
    /** The resource for the search menu title. */
    public static final int search_menu_title = 2131689576;

    /** The resource for the status bar notification info overflow. */
    public static final int status_bar_notification_info_overflow = 2131689577;

    /** The resource for the abc_action_mode_done. */
    public static final int abc_action_mode_done = 2131689475;

    /** The resource for the abc_action_bar_home_description. */
    public static final int abc_action_bar_home_description = 2131689472;

    /** The resource for the abc_action_menu_overflow_description. */
    public static final int abc_action_menu_overflow_description = 2131689474;

    /** The resource for the abc_search_hint. */
    public static final int abc_search_hint = 2131689490;

    /** The resource for the abc_searchview_description_search. */
    public static final int abc_searchview_description_search = 2131689493;

    /** The resource for the abc_searchview_description_query. */
    public static final int abc_searchview_description_query = 2131689492;

    /** The resource for the abc_searchview_description_clear. */
    public static final int abc_searchview_description_clear = 2131689491;

    /** The resource for the abc_searchview_description_submit. */
    public static final int abc_searchview_description_submit = 2131689494;

    /** The resource for the abc_searchview_description_voice. */
    public static final int abc_searchview_description_voice = 2131689495;

    /** The resource for the abc_shareactionprovider_share_with_application. */
    public static final int abc_shareactionprovider_share_with_application = 2131689497;

    /** The resource for the abc_shareactionprovider_share_with. */
    public static final int abc_shareactionprovider_share_with = 2131689496;

    /** The resource for the abc_toolbar_collapse_description. */
    public static final int abc_toolbar_collapse_description = 2131689498;

    /** The resource for the abc_capital_off. */
    public static final int abc_capital_off = 2131689478;

    /** The resource for the abc_capital_on. */
    public static final int abc_capital_on = 2131689479;

    /** The resource for the abc_activity_chooser_view_see_all. */
    public static final int abc_activity_chooser_view_see_all = 2131689476;

    /** The resource for the abc_activitychooserview_choose_application. */
    public static final int abc_activitychooserview_choose_application = 2131689477;

    /** The resource for the abc_menu_alt_shortcut_label. */
    public static final int abc_menu_alt_shortcut_label = 2131689480;

    /** The resource for the abc_menu_ctrl_shortcut_label. */
    public static final int abc_menu_ctrl_shortcut_label = 2131689481;

    /** The resource for the abc_menu_delete_shortcut_label. */
    public static final int abc_menu_delete_shortcut_label = 2131689482;

    /** The resource for the abc_menu_enter_shortcut_label. */
    public static final int abc_menu_enter_shortcut_label = 2131689483;

    /** The resource for the abc_menu_function_shortcut_label. */
    public static final int abc_menu_function_shortcut_label = 2131689484;

    /** The resource for the abc_menu_meta_shortcut_label. */
    public static final int abc_menu_meta_shortcut_label = 2131689485;

    /** The resource for the abc_menu_shift_shortcut_label. */
    public static final int abc_menu_shift_shortcut_label = 2131689486;

    /** The resource for the abc_menu_space_shortcut_label. */
    public static final int abc_menu_space_shortcut_label = 2131689487;

    /** The resource for the abc_menu_sym_shortcut_label. */
    public static final int abc_menu_sym_shortcut_label = 2131689488;

    /** The resource for the abc_prepend_shortcut_label. */
    public static final int abc_prepend_shortcut_label = 2131689489;

    /** The resource for the abc_action_bar_up_description. */
    public static final int abc_action_bar_up_description = 2131689473;
}
