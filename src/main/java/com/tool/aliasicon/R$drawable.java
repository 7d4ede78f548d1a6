/*
 * Maps each drawable name to a fixed int constant, so code can refer to an Android drawable
 * resource by a checked symbol instead of a raw number. The class holds only constants: there is
 * no state, no method and no call order to respect, and its private constructor keeps it from
 * being instantiated. Every value lies between 2131230727 and 2131233897 and rises as the names go
 * down the list in alphabetical order. All values share the same upper sixteen bits, so they are
 * grouped by package and resource type rather than picked one by one.
 */
package com.tool.aliasicon;

/**
 * Declared final with only static final int fields, so each field is a compile-time constant. Java
 * copies that value into any class that reads it, and those readers keep the old number until they
 * are rebuilt if a value here changes. Because they are constants, the fields can also be used as
 * case labels in a switch statement.
 */
public final class R$drawable {
	/**
	 * The first value in hex shows the layout every field follows: 2131230727 is 0x7F080007, which
	 * is the base 0x7F080000 (2131230720) plus an entry index of 7. The top byte 0x7F is below
	 * 0x80, so every value here is a positive int and none comes near Integer.MAX_VALUE
	 * (2147483647).
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
	public static final int abc_action_bar_item_background_material = 2131230728;
	public static final int abc_btn_borderless_material = 2131230729;
	public static final int abc_btn_check_material = 2131230730;
	public static final int abc_btn_check_material_anim = 2131230731;
	/**
	 * The _000 and _015 fields differ by exactly one (2131230732, 2131230733), but nothing in this
	 * class ties them beyond that, so code should name each constant rather than add one to the
	 * first.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
	public static final int abc_btn_colored_material = 2131230734;
	public static final int abc_btn_default_mtrl_shape = 2131230735;
	public static final int abc_btn_radio_material = 2131230736;
	public static final int abc_btn_radio_material_anim = 2131230737;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
	/**
	 * Suffixes such as 00001 and 00012 are part of the identifier and say nothing about the value:
	 * these two fields are simply consecutive, 2131230740 and 2131230741.
	 */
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
	/**
	 * These long holo_dark and holo_light names still map to consecutive entries, 0x7F080031 and
	 * 0x7F080032 (2131230769 and 2131230770), so a dark/light pair can be told apart only by name.
	 */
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
	public static final int abc_star_black_48dp = 2131230790;
	public static final int abc_star_half_black_48dp = 2131230791;
	public static final int abc_switch_thumb_material = 2131230792;
	public static final int abc_switch_track_mtrl_alpha = 2131230793;
	public static final int abc_tab_indicator_material = 2131230794;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
	public static final int abc_text_cursor_material = 2131230796;
	public static final int abc_text_select_handle_left_mtrl = 2131230797;
	public static final int abc_text_select_handle_middle_mtrl = 2131230798;
	public static final int abc_text_select_handle_right_mtrl = 2131230799;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
	public static final int abc_textfield_default_mtrl_alpha = 2131230801;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
	public static final int abc_textfield_search_material = 2131230804;
	/**
	 * abc_vector_test closes the abc_ run at entry 85, which is 2131230805 minus 2131230720.
	 */
	public static final int abc_vector_test = 2131230805;
	/**
	 * Values jump here from 2131230805 to 2131230818, so indices are not contiguous across the
	 * class. No field in this class holds the numbers in between, and code must not compute an id
	 * from a neighbour.
	 */
	public static final int alias_bg_ad_loading_progress = 2131230818;
	public static final int alias_bg_ad_loading_progressbar = 2131230819;
	public static final int alias_bg_countdown = 2131230820;
	public static final int alias_bg_countdown_frame = 2131230821;
	public static final int alias_bg_countdown_num = 2131230822;
	public static final int alias_bg_dw_top = 2131230823;
	public static final int alias_bg_wx_change_charge_btn = 2131230824;
	public static final int alias_bg_wx_change_withdraw_btn = 2131230825;
	public static final int alias_bg_wx_launch = 2131230826;
	/**
	 * The alias_ group has a skip as well: 2131230826 is followed by 2131230828, and no field here
	 * holds 2131230827.
	 */
	public static final int alias_icon_ad_loading = 2131230828;
	public static final int alias_icon_ad_loading_reward = 2131230829;
	public static final int alias_icon_countdown_dot = 2131230830;
	public static final int alias_icon_countdown_title_end = 2131230831;
	public static final int alias_icon_countdown_title_start = 2131230832;
	public static final int alias_icon_group_nav = 2131230833;
	public static final int alias_icon_group_wx = 2131230834;
	public static final int alias_icon_logo = 2131230835;
	/**
	 * open and unopen are adjacent at 2131230836 and 2131230837, because values follow
	 * alphabetical name order and not any meaning the names suggest.
	 */
	public static final int alias_icon_red_packet_open = 2131230836;
	public static final int alias_icon_red_packet_unopen = 2131230837;
	public static final int alias_icon_rt_accept_bottom = 2131230838;
	public static final int alias_icon_rt_accept_emojy = 2131230839;
	public static final int alias_icon_rt_accept_title = 2131230840;
	public static final int alias_icon_rt_accept_top = 2131230841;
	public static final int alias_icon_rt_bg = 2131230842;
	public static final int alias_icon_rt_icon = 2131230843;
	public static final int alias_icon_rt_nav = 2131230844;
	public static final int alias_icon_rt_open = 2131230845;
	public static final int alias_icon_wx_change_back = 2131230846;
	public static final int alias_icon_wx_change_coin = 2131230847;
	/**
	 * This is the last alias_ entry, index 128 (2131230848 minus 2131230720); the next field
	 * starts 31 higher.
	 */
	public static final int alias_shape_corn16_fff = 2131230848;
	/**
	 * The avd_ pair is stored in the same way as the other drawables, so a plain int field cannot
	 * tell an animated resource from a still one.
	 */
	public static final int avd_hide_password = 2131230879;
	public static final int avd_show_password = 2131230880;
	/**
	 * The bg_ fields here and the bkg_ fields below use different prefixes and sort apart,
	 * 2131230956 against 2131231112, so names that look alike can sit far from each other.
	 */
	public static final int bg_copy_item_button = 2131230956;
	public static final int bg_copy_item_content = 2131230957;
	public static final int bg_dialog_edit_item_content = 2131230969;
	public static final int bg_dialog_item = 2131230970;
	public static final int bg_dialog_save_button = 2131230973;
	/**
	 * select and unselect differ by one (2131231016, 2131231017). Swapping the two constants would
	 * swap which drawable appears, and no type error would catch it.
	 */
	public static final int bg_item_server_select = 2131231016;
	public static final int bg_item_server_unselect = 2131231017;
	/**
	 * bkg_adstyle_28 is 2131231112, while xysdk_bkg_adstyle_28 further down is 2131233836. The two
	 * are separate resources and are not interchangeable despite the shared suffix.
	 */
	public static final int bkg_adstyle_28 = 2131231112;
	/**
	 * In the same way, bkg_corner_12_white (2131231113), corners_12_solid_ffffff (2131231324),
	 * shape_ffffff_corner_12 (2131233320), xysdk_bkg_corner_12_white (2131233840) and
	 * xysdk_corners_12_solid_ffffff (2131233850) are five distinct values.
	 */
	public static final int bkg_corner_12_white = 2131231113;
	public static final int brvah_sample_footer_loading = 2131231130;
	public static final int brvah_sample_footer_loading_progress = 2131231131;
	/**
	 * checked, checked_to_unchecked_mtrl_animation, unchecked and
	 * unchecked_to_checked_mtrl_animation take four consecutive values, from 2131231135 to
	 * 2131231138.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131231135;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231136;
	public static final int btn_checkbox_unchecked_mtrl = 2131231137;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231138;
	/**
	 * The radio group repeats that pattern at 2131231144 to 2131231147, six above the last
	 * checkbox value.
	 */
	public static final int btn_radio_off_mtrl = 2131231144;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131231145;
	public static final int btn_radio_on_mtrl = 2131231146;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131231147;
	/**
	 * business_common_error_btn_refresh (2131231155) and xysdk_business_common_error_btn_refresh
	 * (2131233845) are different ids, so pick the one whose name matches the intended resource
	 * exactly.
	 */
	public static final int business_common_error_btn_refresh = 2131231155;
	public static final int corners_12_solid_ffffff = 2131231324;
	public static final int default_android_icon = 2131231420;
	public static final int design_fab_background = 2131231421;
	public static final int design_ic_visibility = 2131231422;
	public static final int design_ic_visibility_off = 2131231423;
	public static final int design_password_eye = 2131231424;
	public static final int design_snackbar_background = 2131231425;
	/**
	 * The name is spelled dubug, and code must use that spelling; any other spelling would not
	 * compile against this class.
	 */
	public static final int dubug_tool_page_title_arrow = 2131231447;
	public static final int home_shortcut_bg_btn = 2131231662;
	public static final int home_shortcut_icon_finish = 2131231668;
	public static final int home_shortcut_icon_page_close = 2131231669;
	public static final int home_shortcut_icon_remove = 2131231670;
	public static final int home_shortcut_icon_uninstall = 2131231672;
	/**
	 * huiyi_ and huyi_ are separate prefixes, so huiyi_bg_common_splash_ad_loading (2131231684)
	 * sorts before every huyi_ field, which start at 2131231689.
	 */
	public static final int huiyi_bg_common_splash_ad_loading = 2131231684;
	public static final int huyi_bg_video_tip = 2131231689;
	public static final int huyi_ecpm_splash_loading_1 = 2131231690;
	public static final int huyi_ecpm_splash_loading_2 = 2131231691;
	public static final int huyi_icon_arrow_right = 2131231694;
	/**
	 * ic_close (2131231791) and icon_close (2131232196) are different ids.
	 */
	public static final int ic_close = 2131231791;
	public static final int ic_mtrl_checked_circle = 2131231903;
	public static final int ic_mtrl_chip_checked_black = 2131231904;
	public static final int ic_mtrl_chip_checked_circle = 2131231905;
	public static final int ic_mtrl_chip_close_circle = 2131231906;
	public static final int icon_arrow_right = 2131232181;
	public static final int icon_base_title_back = 2131232184;
	public static final int icon_close = 2131232196;
	public static final int icon_common_back_black = 2131232199;
	public static final int icon_common_back_white = 2131232200;
	public static final int icon_select = 2131232319;
	/**
	 * icon_switch_close and icon_switch_open are consecutive, 2131232343 and 2131232344.
	 */
	public static final int icon_switch_close = 2131232343;
	public static final int icon_switch_open = 2131232344;
	public static final int material_ic_calendar_black_24dp = 2131232765;
	public static final int material_ic_clear_black_24dp = 2131232766;
	public static final int material_ic_edit_black_24dp = 2131232767;
	/**
	 * keyboard_arrow_left is 2131232768 but keyboard_arrow_right is 2131232771, three apart, so
	 * not every neighbouring pair is consecutive.
	 */
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232768;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232771;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131232772;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131232773;
	/**
	 * The mtrl_ group runs from 2131232817 to 2131232826 with one skip, 2131232823, between
	 * mtrl_ic_error and mtrl_popupmenu_background.
	 */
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
	/**
	 * notification_ values climb by one except for skips at 2131232864 and 2131232866, after
	 * notification_bg_normal_pressed and notification_icon_background.
	 */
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
	public static final int permissionx_default_dialog_bg = 2131233007;
	public static final int sceneadsdk_loading_anim = 2131233184;
	/**
	 * scenesdk_interaction_style_13_confirm_btn_bg (2131233188) and
	 * xysdk_interaction_style_13_confirm_btn_bg (2131233863) share most of a name but hold
	 * different values.
	 */
	public static final int scenesdk_interaction_style_13_confirm_btn_bg = 2131233188;
	public static final int shape_ffffff_corner_12 = 2131233320;
	public static final int test_custom_background = 2131233456;
	public static final int tooltip_frame_dark = 2131233477;
	public static final int tooltip_frame_light = 2131233478;
	public static final int utils_toast_bg = 2131233515;
	/**
	 * The xysdk_ fields form the final run, from 2131233825 to 2131233897, which is entries 0xC21
	 * through 0xC69 over the shared 0x7F080000 base.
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
	/**
	 * 2131233841 is skipped between xysdk_bkg_corner_12_white and xysdk_bkg_suanming_btn.
	 */
	public static final int xysdk_bkg_suanming_btn = 2131233842;
	public static final int xysdk_bkg_weather_picture_big_ad_btn = 2131233843;
	public static final int xysdk_business_common_energy_tip_bg = 2131233844;
	public static final int xysdk_business_common_error_btn_refresh = 2131233845;
	public static final int xysdk_common_dialog2_reward_info_bg = 2131233846;
	public static final int xysdk_common_gradient_left_26ccff_right_0090ff = 2131233847;
	public static final int xysdk_common_gradient_left_fb6d13_right_ff4219 = 2131233848;
	public static final int xysdk_common_webview_progress_bg = 2131233849;
	public static final int xysdk_corners_12_solid_ffffff = 2131233850;
	public static final int xysdk_corners_8_solid_ffffff = 2131233851;
	public static final int xysdk_default_indicator = 2131233852;
	public static final int xysdk_default_native_ad_btn_bg_2 = 2131233853;
	public static final int xysdk_default_native_ad_btn_bg_3 = 2131233854;
	public static final int xysdk_default_selected_indicator = 2131233855;
	public static final int xysdk_double_tag_bg = 2131233856;
	public static final int xysdk_download_ad_btn_bg = 2131233857;
	public static final int xysdk_download_ad_count_down_close = 2131233858;
	public static final int xysdk_interaction_style_11_bg = 2131233859;
	public static final int xysdk_interaction_style_11_btn_bg = 2131233860;
	public static final int xysdk_interaction_style_11_countdown_bg = 2131233861;
	public static final int xysdk_interaction_style_13_cancel_btn_bg = 2131233862;
	public static final int xysdk_interaction_style_13_confirm_btn_bg = 2131233863;
	/**
	 * The interction spelling, used in several nearby fields, is the identifier itself. Fields
	 * with the interaction and interction prefixes are separate and sort apart.
	 */
	public static final int xysdk_interction_countdown_time_bg_2 = 2131233864;
	public static final int xysdk_interction_style_2_btn_bg = 2131233865;
	public static final int xysdk_interction_style_3_btn_bg = 2131233866;
	public static final int xysdk_interction_style_4_btn_bg = 2131233867;
	public static final int xysdk_interction_style_5_countdown_bg = 2131233868;
	public static final int xysdk_interction_style_7_ad_info_bg = 2131233869;
	public static final int xysdk_jindou_delegate_userinfo_bg = 2131233870;
	/**
	 * Skips at 2131233871, and again at 2131233873 and 2131233874, surround xysdk_mask_adstyle_15.
	 */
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
	/**
	 * Another skip, 2131233889, sits before xysdk_progress_loading_bg.
	 */
	public static final int xysdk_progress_loading_bg = 2131233890;
	public static final int xysdk_reward_download_giveup_container_bg = 2131233891;
	public static final int xysdk_reward_download_giveup_container_ok_btn = 2131233892;
	/**
	 * The double underscore in xysdk_sdk__double_tag_bg_2 is part of the name, and
	 * xysdk_double_tag_bg (2131233856) is a separate field.
	 */
	public static final int xysdk_sdk__double_tag_bg_2 = 2131233893;
	public static final int xysdk_splash_ad_countdown_time_bg = 2131233894;
	public static final int xysdk_web_activity_common_web_task_view_bg = 2131233895;
	public static final int xysdk_webview_button_more_list_redpoint = 2131233896;
	/**
	 * This is the largest value in the class, 2131233897, or 0x7F080C69.
	 */
	public static final int xysdk_white_bg = 2131233897;

	/**
	 * The private constructor stops code outside the class from creating an instance, so fields
	 * are read through the class name, for example R$drawable.ic_close.
	 */
	private R$drawable() {
	}
}
