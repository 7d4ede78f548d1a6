/*
 * Holds int constants that each name one drawable resource by the numeric ID the Android platform
 * uses to look it up, so other code can refer to drawables by name instead of by raw number. The
 * class keeps no state beyond these constants and needs no call order: every member is a static
 * final int, and the private constructor rules out instances. All values share the high bits
 * 0x7f08 and differ only in the low 16 bits. The constants are listed in ascending name order, and
 * the values rise with them, though Java requires neither order.
 */
package com.telravik.tool.statistics;

/**
 * Being final, the class cannot be subclassed, so the constants are reached only as
 * R$drawable.name and cannot be shadowed by a subtype.
 */
public final class R$drawable {
  /**
   * Logs and debuggers often print these IDs in decimal. For example, 0x7f080000 is 127*16777216 +
   * 8*65536 = 2130706432 + 524288 = 2131230720, so this value, 0x7f080007, prints as 2131230727.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  /**
   * Each field is a static final int with a constant initializer, which makes it a compile-time
   * constant. Java copies the value into every class that reads it, so changing a number here has
   * no effect on already-compiled callers until they are rebuilt as well.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  /**
   * A name alone says nothing about its value: this entry is 0x7f080021 only because of where it
   * falls in the sequence, and renaming it changes no number.
   */
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  /**
   * This is 0x7f080045, and the next constant is 0x7f080048. An ID therefore cannot be found by
   * adding one to its neighbour's value; always use the named constant.
   */
  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  /**
   * The values jump again here, from 0x7f08004c to 0x7f080050, which is a second gap inside the
   * same name prefix.
   */
  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  public static final int abc_vector_test = 0x7f080055;

  /**
   * The values jump from 0x7f080055 to 0x7f08009f across this name boundary, so the constants do
   * not form one contiguous block that could be walked as a range.
   */
  public static final int avd_hide_password = 0x7f08009f;

  public static final int avd_show_password = 0x7f0800a0;

  public static final int bg_copy_item_button = 0x7f0800ec;

  public static final int bg_copy_item_content = 0x7f0800ed;

  public static final int bg_dialog_edit_item_content = 0x7f0800f9;

  public static final int bg_dialog_item = 0x7f0800fa;

  public static final int bg_dialog_save_button = 0x7f0800fd;

  public static final int bg_item_server_select = 0x7f080128;

  public static final int bg_item_server_unselect = 0x7f080129;

  /**
   * The four checkbox entries run consecutively from 0x7f08019f to 0x7f0801a2, but the radio group
   * after them starts at 0x7f0801a8. Even related names cannot be counted on to sit next to each
   * other.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08019f;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801a0;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0801a1;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801a2;

  public static final int btn_radio_off_mtrl = 0x7f0801a8;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0801a9;

  public static final int btn_radio_on_mtrl = 0x7f0801aa;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0801ab;

  public static final int default_android_icon = 0x7f0802bc;

  public static final int design_fab_background = 0x7f0802bd;

  public static final int design_ic_visibility = 0x7f0802be;

  public static final int design_ic_visibility_off = 0x7f0802bf;

  public static final int design_password_eye = 0x7f0802c0;

  public static final int design_snackbar_background = 0x7f0802c1;

  /**
   * Renaming any constant breaks every source reference to it at compile time, while its numeric
   * value stays as written. Names and values can be changed independently of each other.
   */
  public static final int dubug_tool_page_title_arrow = 0x7f0802d7;

  public static final int ic_mtrl_checked_circle = 0x7f08049f;

  public static final int ic_mtrl_chip_checked_black = 0x7f0804a0;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0804a1;

  public static final int ic_mtrl_chip_close_circle = 0x7f0804a2;

  public static final int icon_arrow_right = 0x7f0805b5;

  public static final int icon_close = 0x7f0805c4;

  public static final int icon_select = 0x7f08063f;

  public static final int icon_switch_close = 0x7f080657;

  public static final int icon_switch_open = 0x7f080658;

  public static final int material_ic_calendar_black_24dp = 0x7f0807fd;

  public static final int material_ic_clear_black_24dp = 0x7f0807fe;

  public static final int material_ic_edit_black_24dp = 0x7f0807ff;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080800;

  /**
   * The value goes from 0x7f080800 on the previous line to 0x7f080803 here, another gap between
   * names that read as a pair.
   */
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080803;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080804;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080805;

  public static final int mtrl_dialog_background = 0x7f080831;

  public static final int mtrl_dropdown_arrow = 0x7f080832;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080833;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080834;

  public static final int mtrl_ic_cancel = 0x7f080835;

  public static final int mtrl_ic_error = 0x7f080836;

  public static final int mtrl_popupmenu_background = 0x7f080838;

  public static final int mtrl_popupmenu_background_dark = 0x7f080839;

  public static final int mtrl_tabs_default_indicator = 0x7f08083a;

  /**
   * This constant is an ID like every other entry in the class. It is looked up by the same rule
   * regardless of what its name suggests.
   */
  public static final int navigation_empty_icon = 0x7f080844;

  public static final int notification_action_background = 0x7f080859;

  public static final int notification_bg = 0x7f08085a;

  public static final int notification_bg_low = 0x7f08085b;

  public static final int notification_bg_low_normal = 0x7f08085c;

  public static final int notification_bg_low_pressed = 0x7f08085d;

  public static final int notification_bg_normal = 0x7f08085e;

  public static final int notification_bg_normal_pressed = 0x7f08085f;

  public static final int notification_icon_background = 0x7f080861;

  public static final int notification_template_icon_bg = 0x7f080863;

  public static final int notification_template_icon_low_bg = 0x7f080864;

  public static final int notification_tile_bg = 0x7f080865;

  public static final int notify_panel_notification_icon_bg = 0x7f080866;

  public static final int permissionx_default_dialog_bg = 0x7f0808ef;

  /**
   * The values rise strictly from the first entry to the last, so no two constants in the class
   * share a number. A value therefore maps back to exactly one name, and the constants can serve
   * together as case labels in one switch, where a duplicate label would fail to compile.
   */
  public static final int shape_ffffff_corner_12 = 0x7f080a28;

  public static final int test_custom_background = 0x7f080ab0;

  public static final int tooltip_frame_dark = 0x7f080ac5;

  public static final int tooltip_frame_light = 0x7f080ac6;

  public static final int utils_toast_bg = 0x7f080aeb;

  /**
   * From here to the end of the list the low 16 bits run from 0x0c21 to 0x0c69. These are still
   * far below the 0xffff limit of that part of the value, so the 0x7f08 prefix holds for every
   * entry.
   */
  public static final int xysdk_ad_logout_btn = 0x7f080c21;

  public static final int xysdk_ad_logout_btn_cancel = 0x7f080c22;

  public static final int xysdk_ad_logout_btn_red_stroke = 0x7f080c23;

  public static final int xysdk_ad_text_tag_bg = 0x7f080c24;

  public static final int xysdk_bg_shake_anim = 0x7f080c25;

  public static final int xysdk_bkg_ad_style_16 = 0x7f080c26;

  public static final int xysdk_bkg_ad_style_19 = 0x7f080c27;

  public static final int xysdk_bkg_ad_style_25 = 0x7f080c28;

  public static final int xysdk_bkg_adstyle_14 = 0x7f080c29;

  public static final int xysdk_bkg_adstyle_23 = 0x7f080c2a;

  public static final int xysdk_bkg_adstyle_27 = 0x7f080c2b;

  public static final int xysdk_bkg_adstyle_28 = 0x7f080c2c;

  public static final int xysdk_bkg_adstyle_splash = 0x7f080c2d;

  public static final int xysdk_bkg_btn_ad_style_21 = 0x7f080c2e;

  public static final int xysdk_bkg_corner_12_green = 0x7f080c2f;

  public static final int xysdk_bkg_corner_12_white = 0x7f080c30;

  public static final int xysdk_bkg_permission_tip = 0x7f080c31;

  public static final int xysdk_bkg_suanming_btn = 0x7f080c32;

  public static final int xysdk_bkg_weather_picture_big_ad_btn = 0x7f080c33;

  public static final int xysdk_business_common_energy_tip_bg = 0x7f080c34;

  public static final int xysdk_business_common_error_btn_refresh = 0x7f080c35;

  /**
   * The digits in this name are part of the identifier only. They are not read as data by anything
   * shown here, and the value is 0x7f080c37 like any other ID.
   */
  public static final int xysdk_common_gradient_left_26ccff_right_0090ff = 0x7f080c37;

  public static final int xysdk_common_gradient_left_fb6d13_right_ff4219 = 0x7f080c38;

  public static final int xysdk_common_webview_progress_bg = 0x7f080c39;

  public static final int xysdk_corners_12_solid_ffffff = 0x7f080c3a;

  public static final int xysdk_corners_8_solid_ffffff = 0x7f080c3b;

  public static final int xysdk_default_indicator = 0x7f080c3c;

  public static final int xysdk_default_native_ad_btn_bg_2 = 0x7f080c3d;

  public static final int xysdk_default_native_ad_btn_bg_3 = 0x7f080c3e;

  public static final int xysdk_default_selected_indicator = 0x7f080c3f;

  public static final int xysdk_download_ad_btn_bg = 0x7f080c41;

  public static final int xysdk_download_ad_count_down_close = 0x7f080c42;

  public static final int xysdk_interaction_style_11_bg = 0x7f080c43;

  public static final int xysdk_interaction_style_11_btn_bg = 0x7f080c44;

  public static final int xysdk_interaction_style_11_countdown_bg = 0x7f080c45;

  public static final int xysdk_interaction_style_13_cancel_btn_bg = 0x7f080c46;

  public static final int xysdk_interaction_style_13_confirm_btn_bg = 0x7f080c47;

  public static final int xysdk_interction_countdown_time_bg_2 = 0x7f080c48;

  public static final int xysdk_interction_style_2_btn_bg = 0x7f080c49;

  public static final int xysdk_interction_style_3_btn_bg = 0x7f080c4a;

  public static final int xysdk_interction_style_4_btn_bg = 0x7f080c4b;

  public static final int xysdk_interction_style_5_countdown_bg = 0x7f080c4c;

  public static final int xysdk_interction_style_7_ad_info_bg = 0x7f080c4d;

  public static final int xysdk_mask_adstyle_15 = 0x7f080c50;

  public static final int xysdk_naive_interction_ad_click_btn_bg = 0x7f080c53;

  public static final int xysdk_naive_interction_ad_container_bg = 0x7f080c54;

  public static final int xysdk_naive_interction_ad_countdown_time_bg = 0x7f080c55;

  public static final int xysdk_native_ad_style_6_btn_bg = 0x7f080c56;

  public static final int xysdk_native_ad_style_locker2_btn_bg = 0x7f080c57;

  public static final int xysdk_native_ad_styles_10_btn_bg = 0x7f080c58;

  public static final int xysdk_native_ad_styles_11_btn_bg = 0x7f080c59;

  public static final int xysdk_native_ad_styles_28_btn_bg = 0x7f080c5a;

  public static final int xysdk_native_ad_styles_5_btn_bg = 0x7f080c5b;

  public static final int xysdk_native_ad_styles_7_btn_bg = 0x7f080c5c;

  public static final int xysdk_native_ad_styles_8_btn_bg = 0x7f080c5d;

  public static final int xysdk_native_ad_styles_bg_discount = 0x7f080c5e;

  public static final int xysdk_native_style_no_banner_btn_bg = 0x7f080c5f;

  public static final int xysdk_native_style_no_banner_container_bg = 0x7f080c60;

  public static final int xysdk_progress_loading_bg = 0x7f080c62;

  public static final int xysdk_reward_download_giveup_container_bg = 0x7f080c63;

  public static final int xysdk_reward_download_giveup_container_ok_btn = 0x7f080c64;

  public static final int xysdk_splash_ad_countdown_time_bg = 0x7f080c66;

  public static final int xysdk_web_activity_common_web_task_view_bg = 0x7f080c67;

  public static final int xysdk_webview_button_more_list_redpoint = 0x7f080c68;

  /**
   * This is the largest value in the class: 0x7f080c69 is 2131230720 + 3177 = 2131233897. Every
   * constant therefore lies between 2131230727 and 2131233897, all of them positive, so they fit
   * in a signed int with no sign wrap.
   */
  public static final int xysdk_white_bg = 0x7f080c69;

  /**
   * With a private constructor and no factory, the only use of this class is reading its static
   * constants.
   */
  private R$drawable() {
  }
}
