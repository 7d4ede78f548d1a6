/*
 * Holds a fixed table of named int identifiers that other code reads by field name; the class has
 * no behavior of its own. Most fields get their value as a compile-time constant in the
 * declaration. Two fields are declared blank and assigned in the static initializer at the end, so
 * their values are fixed only when the class is initialized. No two fields share a value. Apart
 * from those two, the values rise down the list in the same order the names sort, with gaps.
 */
package com.telravik.tool;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated, so
 * it only serves as a holder for its static fields. Each field is a public static final int, so
 * callers reference it as a plain name and nothing here can change at run time.
 */
public final class R$drawable {
    /**
     * Because this field and the others initialized in their declaration are compile-time
     * constants, the compiler copies their values into every class that references them. Editing a
     * number here therefore has no effect on an already compiled caller until that caller is
     * rebuilt as well. The same inlining lets these fields appear in switch case labels and
     * annotation values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    /**
     * The values are not contiguous, so no identifier may be derived from a neighbor by adding an
     * offset. For example, abc_spinner_textfield_background_material is 2131230789, but adding one
     * gives 2131230790, which no field here holds. The next field, abc_switch_thumb_material, is
     * 2131230792, three higher.
     */
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    /**
     * This is a second gap in the same group: abc_text_cursor_material is 2131230796 and this
     * field is 2131230800, so 2131230797 through 2131230799 belong to no field in this class.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * Much larger gaps occur between groups of names, as from abc_vector_test at 2131230805 to
     * this field at 2131230879. Code that tests whether an int is one of these identifiers must
     * compare against the actual fields, not check a numeric range.
     */
    public static final int avd_hide_password = 2131230879;
    public static final int avd_show_password = 2131230880;
    public static final int bg_copy_item_button = 2131230956;
    public static final int bg_copy_item_content = 2131230957;
    public static final int bg_dialog_edit_item_content = 2131230969;
    public static final int bg_dialog_item = 2131230970;
    public static final int bg_dialog_save_button = 2131230973;
    public static final int bg_item_server_select = 2131231016;
    public static final int bg_item_server_unselect = 2131231017;
    /**
     * The four checkbox values run 2131231135 to 2131231138, then the radio values resume at
     * 2131231144, so even related entries listed together are not numbered as one unbroken block.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231135;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231136;
    public static final int btn_checkbox_unchecked_mtrl = 2131231137;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231138;
    public static final int btn_radio_off_mtrl = 2131231144;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231145;
    public static final int btn_radio_on_mtrl = 2131231146;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231147;
    public static final int default_android_icon = 2131231420;
    public static final int design_fab_background = 2131231421;
    public static final int design_ic_visibility = 2131231422;
    public static final int design_ic_visibility_off = 2131231423;
    public static final int design_password_eye = 2131231424;
    public static final int design_snackbar_background = 2131231425;
    /**
     * Names are kept exactly as declared, including their spelling, because callers refer to each
     * field by this exact name and renaming one breaks every reference to it.
     */
    public static final int dubug_tool_page_title_arrow = 2131231447;
    public static final int huyi_bg_video_tip = 2131231689;
    public static final int huyi_icon_arrow_right = 2131231694;
    public static final int ic_mtrl_checked_circle = 2131231903;
    public static final int ic_mtrl_chip_checked_black = 2131231904;
    public static final int ic_mtrl_chip_checked_circle = 2131231905;
    public static final int ic_mtrl_chip_close_circle = 2131231906;
    public static final int icon_arrow_right = 2131232181;
    public static final int icon_base_title_back = 2131232184;
    public static final int icon_close = 2131232196;
    public static final int icon_select = 2131232319;
    public static final int icon_switch_close = 2131232343;
    public static final int icon_switch_open = 2131232344;
    public static final int material_ic_calendar_black_24dp = 2131232765;
    public static final int material_ic_clear_black_24dp = 2131232766;
    public static final int material_ic_edit_black_24dp = 2131232767;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232768;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232771;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232772;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232773;
    public static final int mtrl_dialog_background = 2131232817;
    public static final int mtrl_dropdown_arrow = 2131232818;
    public static final int mtrl_ic_arrow_drop_down = 2131232819;
    public static final int mtrl_ic_arrow_drop_up = 2131232820;
    public static final int mtrl_ic_cancel = 2131232821;
    public static final int mtrl_ic_error = 2131232822;
    public static final int mtrl_popupmenu_background = 2131232824;
    public static final int mtrl_popupmenu_background_dark = 2131232825;
    public static final int mtrl_tabs_default_indicator = 2131232826;
    public static final int navigation_empty_icon = 2131232836;
    public static final int notification_action_background = 2131232857;
    public static final int notification_bg = 2131232858;
    public static final int notification_bg_low = 2131232859;
    public static final int notification_bg_low_normal = 2131232860;
    public static final int notification_bg_low_pressed = 2131232861;
    public static final int notification_bg_normal = 2131232862;
    public static final int notification_bg_normal_pressed = 2131232863;
    public static final int notification_icon_background = 2131232865;
    public static final int notification_template_icon_bg = 2131232867;
    public static final int notification_template_icon_low_bg = 2131232868;
    public static final int notification_tile_bg = 2131232869;
    public static final int notify_panel_notification_icon_bg = 2131232870;
    /**
     * Declared without an initializer, this field and the next are blank finals. Java requires
     * each to be assigned exactly once in the static initializer below; omitting or repeating that
     * assignment is a compile error. They sit here out of name order, yet their values 2131232199
     * and 2131232200 fall between icon_close at 2131232196 and icon_select at 2131232319, which is
     * where their names sort.
     */
    public static final int icon_common_back_black;
    public static final int icon_common_back_white;
    /**
     * From here on the name order and the rising values line up again, continuing from
     * notify_panel_notification_icon_bg at 2131232870 to 2131233007.
     */
    public static final int permissionx_default_dialog_bg = 2131233007;
    public static final int shape_ffffff_corner_12 = 2131233320;
    public static final int test_custom_background = 2131233456;
    public static final int tooltip_frame_dark = 2131233477;
    public static final int tooltip_frame_light = 2131233478;
    public static final int utils_toast_bg = 2131233515;
    /**
     * The entries sharing this name prefix take the highest values in the class, 2131233825
     * through 2131233897. The run has gaps, for example from 2131233839 to 2131233842.
     */
    public static final int xysdk_ad_logout_btn = 2131233825;
    public static final int xysdk_ad_logout_btn_cancel = 2131233826;
    public static final int xysdk_ad_logout_btn_red_stroke = 2131233827;
    public static final int xysdk_ad_text_tag_bg = 2131233828;
    public static final int xysdk_bg_shake_anim = 2131233829;
    public static final int xysdk_bkg_ad_style_16 = 2131233830;
    public static final int xysdk_bkg_ad_style_19 = 2131233831;
    public static final int xysdk_bkg_ad_style_25 = 2131233832;
    public static final int xysdk_bkg_adstyle_14 = 2131233833;
    public static final int xysdk_bkg_adstyle_23 = 2131233834;
    public static final int xysdk_bkg_adstyle_27 = 2131233835;
    public static final int xysdk_bkg_adstyle_28 = 2131233836;
    public static final int xysdk_bkg_adstyle_splash = 2131233837;
    public static final int xysdk_bkg_btn_ad_style_21 = 2131233838;
    public static final int xysdk_bkg_corner_12_green = 2131233839;
    public static final int xysdk_bkg_corner_12_white = 2131233840;
    public static final int xysdk_bkg_suanming_btn = 2131233842;
    public static final int xysdk_bkg_weather_picture_big_ad_btn = 2131233843;
    public static final int xysdk_business_common_energy_tip_bg = 2131233844;
    public static final int xysdk_business_common_error_btn_refresh = 2131233845;
    public static final int xysdk_common_gradient_left_26ccff_right_0090ff = 2131233847;
    public static final int xysdk_common_gradient_left_fb6d13_right_ff4219 = 2131233848;
    public static final int xysdk_common_webview_progress_bg = 2131233849;
    public static final int xysdk_corners_12_solid_ffffff = 2131233850;
    public static final int xysdk_corners_8_solid_ffffff = 2131233851;
    public static final int xysdk_default_indicator = 2131233852;
    public static final int xysdk_default_native_ad_btn_bg_2 = 2131233853;
    public static final int xysdk_default_native_ad_btn_bg_3 = 2131233854;
    public static final int xysdk_default_selected_indicator = 2131233855;
    public static final int xysdk_download_ad_btn_bg = 2131233857;
    public static final int xysdk_download_ad_count_down_close = 2131233858;
    public static final int xysdk_interaction_style_11_bg = 2131233859;
    public static final int xysdk_interaction_style_11_btn_bg = 2131233860;
    public static final int xysdk_interaction_style_11_countdown_bg = 2131233861;
    public static final int xysdk_interaction_style_13_cancel_btn_bg = 2131233862;
    public static final int xysdk_interaction_style_13_confirm_btn_bg = 2131233863;
    public static final int xysdk_interction_countdown_time_bg_2 = 2131233864;
    public static final int xysdk_interction_style_2_btn_bg = 2131233865;
    public static final int xysdk_interction_style_3_btn_bg = 2131233866;
    public static final int xysdk_interction_style_4_btn_bg = 2131233867;
    public static final int xysdk_interction_style_5_countdown_bg = 2131233868;
    public static final int xysdk_interction_style_7_ad_info_bg = 2131233869;
    public static final int xysdk_mask_adstyle_15 = 2131233872;
    public static final int xysdk_naive_interction_ad_click_btn_bg = 2131233875;
    public static final int xysdk_naive_interction_ad_container_bg = 2131233876;
    public static final int xysdk_naive_interction_ad_countdown_time_bg = 2131233877;
    public static final int xysdk_native_ad_style_6_btn_bg = 2131233878;
    public static final int xysdk_native_ad_style_locker2_btn_bg = 2131233879;
    public static final int xysdk_native_ad_styles_10_btn_bg = 2131233880;
    public static final int xysdk_native_ad_styles_11_btn_bg = 2131233881;
    public static final int xysdk_native_ad_styles_28_btn_bg = 2131233882;
    public static final int xysdk_native_ad_styles_5_btn_bg = 2131233883;
    public static final int xysdk_native_ad_styles_7_btn_bg = 2131233884;
    public static final int xysdk_native_ad_styles_8_btn_bg = 2131233885;
    public static final int xysdk_native_ad_styles_bg_discount = 2131233886;
    public static final int xysdk_native_style_no_banner_btn_bg = 2131233887;
    public static final int xysdk_native_style_no_banner_container_bg = 2131233888;
    public static final int xysdk_progress_loading_bg = 2131233890;
    public static final int xysdk_reward_download_giveup_container_bg = 2131233891;
    public static final int xysdk_reward_download_giveup_container_ok_btn = 2131233892;
    public static final int xysdk_splash_ad_countdown_time_bg = 2131233894;
    public static final int xysdk_web_activity_common_web_task_view_bg = 2131233895;
    public static final int xysdk_webview_button_more_list_redpoint = 2131233896;
    /**
     * This is the last value-initialized field and holds the largest value in the class,
     * 2131233897.
     */
    public static final int xysdk_white_bg = 2131233897;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // These assignments run once, when the class is initialized on first active use. Because
        // the fields are not constants, a caller reads the current value at run time instead of a
        // copy fixed at compile time. As a result, these two fields cannot be used as switch case
        // labels or annotation values, unlike the fields above. Reading either one also triggers
        // initialization of this class, which reading an inlined constant does not.
        icon_common_back_black = 2131232199;
        icon_common_back_white = 2131232200;
    }

    /**
     * The constructor is private and empty, so no instance can be created from outside and none is
     * needed: every member is static.
     */
    private R$drawable() {
    }
}
