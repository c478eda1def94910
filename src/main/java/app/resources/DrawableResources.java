package app.resources;

/**
 * Contains drawable resource ids.
 */
public final class DrawableResources {
    /** The resource for the notification template icon background drawable. */
    public static final int notification_template_icon_bg = 2131165401;

    /** The resource for the notification icon background drawable. */
    public static final int notification_icon_background = 2131165400;

    /** The resource for the notification action background drawable. */
    public static final int notification_action_background = 2131165393;

    /** The resource for the notification template icon low background drawable. */
    public static final int notification_template_icon_low_bg =
            2131165402;

    /** The resource for the notification tile background drawable. */
    public static final int notification_tile_bg = 2131165403;

    /** The resource for the notification background drawable. */
    public static final int notification_bg = 2131165394;

    /** The resource for the notification background low drawable. */
    public static final int notification_bg_low = 2131165395;

    /** The resource for the notification background normal drawable. */
    public static final int notification_bg_normal = 2131165398;

    /** The resource for the notification background low normal drawable. */
    public static final int notification_bg_low_normal = 2131165396;

    /** The resource for the notification background normal pressed drawable. */
    public static final int notification_bg_normal_pressed = 2131165399;

    /** The resource for the notification background low pressed drawable. */
    public static final int notification_bg_low_pressed = 2131165397;

    /** The resource for the notify panel notification icon background drawable. */
    public static final int notify_panel_notification_icon_bg = 2131165404;

    /** The resource for the tooltip frame light drawable. */
    public static final int tooltip_frame_light = 2131165443;

    /** The resource for the tooltip frame dark drawable. */
    public static final int tooltip_frame_dark = 2131165442;

    /** The resource for the action bar item background drawable. */
    public static final int abc_action_bar_item_background_material = 2131165191;

    /** The resource for the vector test drawable. */
    public static final int abc_vector_test = 2131165275;

    /** The resource for the abc_ic_go_search_api_material drawable. */
    public static final int abc_ic_go_search_api_material = 2131165215;

    /** The resource for the abc_ic_menu_overflow_material drawable. */
    public static final int abc_ic_menu_overflow_material = 2131165218;

    /** The resource for the abc_tab_indicator_mtrl_alpha drawable. */
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;

    /** The resource for the abc_ic_search_api_material drawable. */
    public static final int abc_ic_search_api_material = 2131165222;

    /** The resource for the abc_ic_star_black_16dp drawable. */
    public static final int abc_ic_star_black_16dp = 2131165223;

    /** The resource for the abc_ic_star_black_36dp drawable. */
    public static final int abc_ic_star_black_36dp = 2131165224;

    /** The resource for the abc_ic_star_black_48dp drawable. */
    public static final int abc_ic_star_black_48dp = 2131165225;

    /** The resource for the abc_ic_star_half_black_16dp drawable. */
    public static final int abc_ic_star_half_black_16dp = 2131165226;

    /** The resource for the abc_ic_star_half_black_36dp drawable. */
    public static final int abc_ic_star_half_black_36dp = 2131165227;

    /** The resource for the abc_ic_star_half_black_48dp drawable. */
    public static final int abc_ic_star_half_black_48dp = 2131165228;

    /** The resource for the abc_cab_background_internal_bg drawable. */
    public static final int abc_cab_background_internal_bg = 2131165205;

    /** The resource for the abc_list_selector_holo_light drawable. */
    public static final int abc_list_selector_holo_light = 2131165243;

    /** The resource for the abc_switch_thumb_material drawable. */
    public static final int abc_switch_thumb_material = 2131165259;

    /** The resource for the abc_seekbar_tick_mark_material drawable. */
    public static final int abc_seekbar_tick_mark_material = 2131165255;

    /** The resource for the abc_dialog_material_background drawable. */
    public static final int abc_dialog_material_background = 2131165209;

    /** The resource for the abc_list_pressed_holo_light drawable. */
    public static final int abc_list_pressed_holo_light = 2131165237;

    /** The resource for the abc_seekbar_track_material drawable. */
    public static final int abc_seekbar_track_material = 2131165256;

    /** The resource for the abc_control_background_material drawable. */
    public static final int abc_control_background_material = 2131165208;

    /** The resource for the abc_ratingbar_indicator_material drawable. */
    public static final int abc_ratingbar_indicator_material = 2131165246;

    /** The resource for the abc_ic_clear_material drawable. */
    public static final int abc_ic_clear_material = 2131165213;

    /** The resource for the abc_list_focused_holo drawable. */
    public static final int abc_list_focused_holo = 2131165234;

    /** The resource for the abc_scrubber_control_to_pressed_mtrl_005 drawable. */
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;

    /** The resource for the abc_scrubber_primary_mtrl_alpha drawable. */
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;

    /** The resource for the abc_list_selector_disabled_holo_dark drawable. */
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;

    /** The resource for the abc_btn_radio_to_on_mtrl_000 drawable. */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

    /** The resource for the abc_btn_switch_to_on_mtrl_00001 drawable. */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

    /** The resource for the abc_ratingbar_material drawable. */
    public static final int abc_ratingbar_material = 2131165247;

    /** The resource for the abc_list_selector_background_transition_holo_dark drawable. */
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;

    /** The resource for the abc_list_selector_holo_dark drawable. */
    public static final int abc_list_selector_holo_dark = 2131165242;

    /** The resource for the abc_ic_arrow_drop_right_black_24dp drawable. */
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;

    /** The resource for the abc_btn_switch_to_on_mtrl_00012 drawable. */
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

    /** The resource for the abc_btn_radio_to_on_mtrl_015 drawable. */
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

    /** The resource for the abc_seekbar_thumb_material drawable. */
    public static final int abc_seekbar_thumb_material = 2131165254;

    /** The resource for the abc_scrubber_control_off_mtrl_alpha drawable. */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;

    /** The resource for the abc_list_pressed_holo_dark drawable. */
    public static final int abc_list_pressed_holo_dark = 2131165236;

    /** The resource for the abc_list_selector_disabled_holo_light drawable. */
    public static final int abc_list_selector_disabled_holo_light = 2131165241;

    /** The resource for the abc_btn_check_to_on_mtrl_015 drawable. */
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

    /** The resource for the abc_tab_indicator_material drawable. */
    public static final int abc_tab_indicator_material = 2131165261;

    /** The resource for the abc_spinner_textfield_background_material drawable. */
    public static final int abc_spinner_textfield_background_material = 2131165258;

    /** The resource for the abc_list_divider_material drawable. */
    public static final int abc_list_divider_material = 2131165232;

    /** The resource for the abc_item_background_holo_dark drawable. */
    public static final int abc_item_background_holo_dark = 2131165230;

    /** The resource for the abc_btn_check_to_on_mtrl_000 drawable. */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

    /** The resource for the abc_list_selector_background_transition_holo_light drawable. */
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;

    /** The resource for the abc_textfield_search_material drawable. */
    public static final int abc_textfield_search_material = 2131165274;

    /** The resource for the abc_item_background_holo_light drawable. */
    public static final int abc_item_background_holo_light = 2131165231;

    /** The resource for the abc_text_select_handle_middle_mtrl_dark drawable. */
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;

    /** The resource for the abc_menu_hardkey_panel_mtrl_mult drawable. */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;

    /** The resource for the abc_btn_default_mtrl_shape drawable. */
    public static final int abc_btn_default_mtrl_shape = 2131165198;

    /** The resource for the abc_text_cursor_material drawable. */
    public static final int abc_text_cursor_material = 2131165263;

    /** The resource for the abc_ic_menu_selectall_mtrl_alpha drawable. */
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;

    /** The resource for the abc_textfield_activated_mtrl_alpha drawable. */
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;

    /** The resource for the abc_edit_text_material drawable. */
    public static final int abc_edit_text_material = 2131165210;

    /** The resource for the abc_ic_menu_share_mtrl_alpha drawable. */
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;

    /** The resource for the abc_cab_background_top_material drawable. */
    public static final int abc_cab_background_top_material = 2131165206;

    /** The resource for the abc_text_select_handle_left_mtrl_dark drawable. */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;

    /** The resource for the abc_spinner_mtrl_am_alpha drawable. */
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;

    /** The resource for the abc_text_select_handle_middle_mtrl_light drawable. */
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;

    /** The resource for the abc_scrubber_track_mtrl_alpha drawable. */
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;

    /** The resource for the abc_ic_ab_back_material drawable. */
    public static final int abc_ic_ab_back_material = 2131165211;

    /** The resource for the abc_ic_commit_search_api_mtrl_alpha drawable. */
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;

    /** The resource for the abc_scrubber_control_to_pressed_mtrl_000 drawable. */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;

    /** The resource for the abc_switch_track_mtrl_alpha drawable. */
    public static final int abc_switch_track_mtrl_alpha = 2131165260;

    /** The resource for the abc_btn_borderless_material drawable. */
    public static final int abc_btn_borderless_material = 2131165192;

    /** The resource for the abc_btn_colored_material drawable. */
    public static final int abc_btn_colored_material = 2131165197;

    /** The resource for the abc_text_select_handle_left_mtrl_light drawable. */
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;

    /** The resource for the abc_ic_menu_cut_mtrl_alpha drawable. */
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;

    /** The resource for the abc_btn_radio_material_anim drawable. */
    public static final int abc_btn_radio_material_anim = 2131165200;

    /** The resource for the abc_ic_menu_paste_mtrl_am_alpha drawable. */
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;

    /** The resource for the abc_btn_check_material_anim drawable. */
    public static final int abc_btn_check_material_anim = 2131165194;

    /** The resource for the abc_btn_check_material drawable. */
    public static final int abc_btn_check_material = 2131165193;

    /** The resource for the abc_text_select_handle_right_mtrl_dark drawable. */
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;

    /** The resource for the abc_textfield_search_activated_mtrl_alpha drawable. */
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;

    /** The resource for the abc_btn_radio_material drawable. */
    public static final int abc_btn_radio_material = 2131165199;

    /** The resource for the abc_text_select_handle_right_mtrl_light drawable. */
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;

    /** The resource for the abc_textfield_default_mtrl_alpha drawable. */
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;

    /** The resource for the abc_textfield_search_default_mtrl_alpha drawable. */
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;

    /** The resource for the abc_ab_share_pack_mtrl_alpha drawable. */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

    /** The resource for the abc_cab_background_top_mtrl_alpha drawable. */
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;

    /** The resource for the abc_ic_menu_copy_mtrl_am_alpha drawable. */
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;

    /** The resource for the abc_list_divider_mtrl_alpha drawable. */
    public static final int abc_list_divider_mtrl_alpha = 2131165233;

    /** The resource for the abc_popup_background_mtrl_mult drawable. */
    public static final int abc_popup_background_mtrl_mult = 2131165245;

    /** The resource for the abc_ratingbar_small_material drawable. */
    public static final int abc_ratingbar_small_material = 2131165248;

    /** The resource for the abc_ic_voice_search_api_material drawable. */
    public static final int abc_ic_voice_search_api_material = 2131165229;

    /** The resource for the abc_list_longpressed_holo drawable. */
    public static final int abc_list_longpressed_holo = 2131165235;

    /** The resource for the checkbox checked mtrl drawable. */
    public static final int btn_checkbox_checked_mtrl = 2131165312;

    /** The resource for the checkbox checked to unchecked mtrl animation drawable. */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165313;

    /** The resource for the checkbox unchecked mtrl drawable. */
    public static final int btn_checkbox_unchecked_mtrl = 2131165314;

    /** The resource for the checkbox unchecked to checked mtrl animation drawable. */
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165315;

    /** The resource for the radio button off to on mtrl animation drawable. */
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165317;

    /** The resource for the radio button off mtrl drawable. */
    public static final int btn_radio_off_mtrl = 2131165316;

    /** The resource for the radio button on to off mtrl animation drawable. */
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165319;

    /** The resource for the radio button on mtrl drawable. */
    public static final int btn_radio_on_mtrl = 2131165318;
}
