/*
 * Defines a holder that cannot be instantiated and has 515 public static final int constants,
 * running from 0x7f0e001b up to 0x7f0e02af. No code runs here; other code reads the fields by
 * name. Each field is a constant variable set from a literal, so javac copies its number into
 * every class that refers to it at compile time. The values rise strictly in the same order as the
 * field names sorted by character code, and no two fields share a value. Apart from four gaps,
 * each field is exactly one above the field before it.
 */
package cn.m4399.operate;

/**
 * Declared final with only static members, so no subclass can add or shadow fields, and callers
 * reach each value through the class name with no instance involved.
 */
public final class R$string {
    /**
     * This is the lowest value in the table. A new field belongs where its name sorts, with a
     * number that keeps the order ascending. Renumbering an existing field does not reach classes
     * already compiled against the old number. The literal was inlined into them, so they keep the
     * old value until they are rebuilt.
     */
    public static final int al_formatter_privacy_prompt = 0x7f0e001b;
    /**
     * Each field is a compile-time constant with a distinct value, so any of them can share one
     * switch as case labels without a duplicate-label error. Each can also be compared with == and
     * needs no lookup.
     */
    public static final int al_two_formatter_privacy_prompt = 0x7f0e001c;
    /**
     * This is the first jump in the numbering. The previous field holds 0x7f0e001c and this one
     * holds 0x7f0e004c, a step of 0x30. The 47 values from 0x7f0e001d through 0x7f0e004b belong to
     * no field here, so code that walks a numeric range of these constants must not assume every
     * integer in it has a name.
     */
    public static final int ct_account_action_confirm = 0x7f0e004c;
    public static final int ct_account_action_return = 0x7f0e004d;
    public static final int ct_account_auth_custom_privacy_text = 0x7f0e004e;
    public static final int ct_account_auth_privacy_text = 0x7f0e004f;
    public static final int ct_account_brand_text = 0x7f0e0050;
    public static final int ct_account_default_app_name = 0x7f0e0051;
    public static final int ct_account_error_not_pre_login = 0x7f0e0052;
    public static final int ct_account_fmt_link_privacy_span = 0x7f0e0053;
    public static final int ct_account_label_desensitise_phone_no_default = 0x7f0e0054;
    public static final int ct_account_label_login_one_tap = 0x7f0e0055;
    public static final int ct_account_label_other_channel = 0x7f0e0056;
    public static final int ct_account_title_login_activity = 0x7f0e0057;
    public static final int ct_account_title_privacy_activity = 0x7f0e0058;
    /**
     * This is the second jump: 0x7f0e0058 to 0x7f0e005b leaves 0x7f0e0059 and 0x7f0e005a unnamed.
     * From here the values run without a hole for 495 fields, ending at 0x7f0e0249. Worked check:
     * 0x249 minus 0x5b is 585 minus 91, which is 494. That is one less than the field count, which
     * is exactly what a step of one at every field produces.
     */
    public static final int m4399_action_cancel = 0x7f0e005b;
    public static final int m4399_action_close = 0x7f0e005c;
    public static final int m4399_action_confirm = 0x7f0e005d;
    public static final int m4399_action_done = 0x7f0e005e;
    public static final int m4399_action_goon = 0x7f0e005f;
    public static final int m4399_action_retry = 0x7f0e0060;
    public static final int m4399_action_return = 0x7f0e0061;
    public static final int m4399_download_error_head = 0x7f0e0062;
    public static final int m4399_download_error_io = 0x7f0e0063;
    public static final int m4399_download_error_md5 = 0x7f0e0064;
    public static final int m4399_download_message_download_dir = 0x7f0e0065;
    public static final int m4399_download_success_already = 0x7f0e0066;
    public static final int m4399_download_toast_install_already = 0x7f0e0067;
    public static final int m4399_download_toast_open_file = 0x7f0e0068;
    public static final int m4399_download_toast_pending = 0x7f0e0069;
    public static final int m4399_download_toast_running = 0x7f0e006a;
    public static final int m4399_download_toast_success = 0x7f0e006b;
    public static final int m4399_error_broken_state = 0x7f0e006c;
    public static final int m4399_login_error_config_miss = 0x7f0e006d;
    public static final int m4399_login_error_invalid_negotiation = 0x7f0e006e;
    public static final int m4399_login_error_no_login_listener = 0x7f0e006f;
    public static final int m4399_login_error_normal = 0x7f0e0070;
    public static final int m4399_login_error_not_inited = 0x7f0e0071;
    public static final int m4399_login_error_object_dead = 0x7f0e0072;
    public static final int m4399_login_error_over_limit = 0x7f0e0073;
    public static final int m4399_login_privacy_protocol_4399 = 0x7f0e0074;
    public static final int m4399_login_privacy_protocol_mobile = 0x7f0e0075;
    public static final int m4399_login_privacy_protocol_telecom = 0x7f0e0076;
    public static final int m4399_login_privacy_protocol_unicom = 0x7f0e0077;
    public static final int m4399_login_sp_mobile = 0x7f0e0078;
    public static final int m4399_login_sp_telecom = 0x7f0e0079;
    public static final int m4399_login_sp_unicom = 0x7f0e007a;
    /**
     * The seven fields starting here differ only in their final words, and those words match seven
     * of the eight suffixes in the block that follows. The eighth suffix in that block has no
     * counterpart here. Pairs with the same suffix are 7 apart for the first four (0x7f0e007b to
     * 0x7f0e0082 through 0x7f0e007e to 0x7f0e0085) and 8 apart for the last three (0x7f0e007f to
     * 0x7f0e0087). A mapping between the blocks therefore has to be written field by field rather
     * than as a fixed offset.
     */
    public static final int m4399_login_volley_auth_failure_error = 0x7f0e007b;
    public static final int m4399_login_volley_client_error = 0x7f0e007c;
    public static final int m4399_login_volley_network_error = 0x7f0e007d;
    public static final int m4399_login_volley_no_connection_error = 0x7f0e007e;
    public static final int m4399_login_volley_parse_error = 0x7f0e007f;
    public static final int m4399_login_volley_server_error = 0x7f0e0080;
    public static final int m4399_login_volley_timeout_error = 0x7f0e0081;
    public static final int m4399_network_error_auth_failure = 0x7f0e0082;
    public static final int m4399_network_error_client = 0x7f0e0083;
    public static final int m4399_network_error_network = 0x7f0e0084;
    public static final int m4399_network_error_no_connection = 0x7f0e0085;
    /**
     * This suffix sorts between the no-connection and parse entries and has no partner in the
     * block above. Taking 0x7f0e0086 is what pushes the later entries of this block one step
     * further from their counterparts.
     */
    public static final int m4399_network_error_normal = 0x7f0e0086;
    public static final int m4399_network_error_parse = 0x7f0e0087;
    public static final int m4399_network_error_server = 0x7f0e0088;
    public static final int m4399_network_error_timeout = 0x7f0e0089;
    public static final int m4399_ope_account_abnormal = 0x7f0e008a;
    public static final int m4399_ope_account_activation_activate_success = 0x7f0e008b;
    public static final int m4399_ope_account_activation_get = 0x7f0e008c;
    public static final int m4399_ope_account_activation_hint = 0x7f0e008d;
    public static final int m4399_ope_account_activation_no_null = 0x7f0e008e;
    public static final int m4399_ope_account_activation_title = 0x7f0e008f;
    public static final int m4399_ope_account_coupon_dialog_condition = 0x7f0e0090;
    public static final int m4399_ope_account_coupon_dialog_get = 0x7f0e0091;
    public static final int m4399_ope_account_coupon_dialog_get_success = 0x7f0e0092;
    public static final int m4399_ope_account_coupon_dialog_money = 0x7f0e0093;
    public static final int m4399_ope_account_coupon_dialog_title = 0x7f0e0094;
    public static final int m4399_ope_account_coupon_dialog_validity = 0x7f0e0095;
    public static final int m4399_ope_account_coupon_dialog_yuan = 0x7f0e0096;
    public static final int m4399_ope_account_coupon_expire_time = 0x7f0e0097;
    public static final int m4399_ope_account_coupon_pay_success_can_use = 0x7f0e0098;
    public static final int m4399_ope_account_intercept_dialog_action = 0x7f0e0099;
    public static final int m4399_ope_account_intercept_dialog_content = 0x7f0e009a;
    public static final int m4399_ope_account_intercept_dialog_title = 0x7f0e009b;
    public static final int m4399_ope_account_login = 0x7f0e009c;
    public static final int m4399_ope_account_login_success = 0x7f0e009d;
    public static final int m4399_ope_account_login_user_cancelled = 0x7f0e009e;
    public static final int m4399_ope_account_no_login = 0x7f0e009f;
    public static final int m4399_ope_account_notice_dialog_content = 0x7f0e00a0;
    public static final int m4399_ope_account_notice_dialog_not_tip = 0x7f0e00a1;
    public static final int m4399_ope_account_notice_dialog_title = 0x7f0e00a2;
    public static final int m4399_ope_account_quick_auth_before_login_text = 0x7f0e00a3;
    public static final int m4399_ope_account_quick_auth_choice_tip = 0x7f0e00a4;
    public static final int m4399_ope_account_quick_auth_login_text = 0x7f0e00a5;
    public static final int m4399_ope_account_switch = 0x7f0e00a6;
    public static final int m4399_ope_account_sync_user_tip = 0x7f0e00a7;
    public static final int m4399_ope_account_url_error = 0x7f0e00a8;
    public static final int m4399_ope_action_pay_success_get_coupon_success = 0x7f0e00a9;
    public static final int m4399_ope_auth_copy_success = 0x7f0e00aa;
    public static final int m4399_ope_auth_error_token = 0x7f0e00ab;
    public static final int m4399_ope_auth_name_warn = 0x7f0e00ac;
    public static final int m4399_ope_auth_name_write_click = 0x7f0e00ad;
    public static final int m4399_ope_bind_id_card_last = 0x7f0e00ae;
    public static final int m4399_ope_bind_id_card_limit = 0x7f0e00af;
    public static final int m4399_ope_bind_id_card_max = 0x7f0e00b0;
    public static final int m4399_ope_bind_id_real_name_limit = 0x7f0e00b1;
    public static final int m4399_ope_bind_id_real_name_max = 0x7f0e00b2;
    public static final int m4399_ope_bind_id_series = 0x7f0e00b3;
    public static final int m4399_ope_bind_id_series_error = 0x7f0e00b4;
    public static final int m4399_ope_bind_id_series_hint = 0x7f0e00b5;
    public static final int m4399_ope_bind_name_hint = 0x7f0e00b6;
    public static final int m4399_ope_bind_name_placeholder = 0x7f0e00b7;
    public static final int m4399_ope_bind_phone_cancel_bind = 0x7f0e00b8;
    public static final int m4399_ope_bind_phone_check_state_failure = 0x7f0e00b9;
    public static final int m4399_ope_bind_phone_failure = 0x7f0e00ba;
    public static final int m4399_ope_bind_phone_has_bound = 0x7f0e00bb;
    public static final int m4399_ope_bind_phone_no_null_code = 0x7f0e00bc;
    public static final int m4399_ope_bind_phone_no_set_bound = 0x7f0e00bd;
    public static final int m4399_ope_bind_phone_no_set_unbound = 0x7f0e00be;
    public static final int m4399_ope_bind_phone_number = 0x7f0e00bf;
    public static final int m4399_ope_bind_phone_number_hint = 0x7f0e00c0;
    public static final int m4399_ope_bind_phone_positive = 0x7f0e00c1;
    public static final int m4399_ope_bind_phone_sms_code = 0x7f0e00c2;
    public static final int m4399_ope_bind_phone_sms_code_hint = 0x7f0e00c3;
    public static final int m4399_ope_bind_phone_sms_code_no_null = 0x7f0e00c4;
    public static final int m4399_ope_bind_phone_sms_msg_has_sent = 0x7f0e00c5;
    public static final int m4399_ope_bind_phone_sms_send = 0x7f0e00c6;
    public static final int m4399_ope_bind_phone_state_no_set_bind = 0x7f0e00c7;
    public static final int m4399_ope_bind_phone_state_no_set_unbind = 0x7f0e00c8;
    public static final int m4399_ope_bind_phone_state_set_bound = 0x7f0e00c9;
    public static final int m4399_ope_bind_phone_state_set_unbind = 0x7f0e00ca;
    public static final int m4399_ope_bind_phone_success = 0x7f0e00cb;
    public static final int m4399_ope_bind_phone_test_code = 0x7f0e00cc;
    public static final int m4399_ope_bind_phone_test_code_hint = 0x7f0e00cd;
    public static final int m4399_ope_bind_phone_title = 0x7f0e00ce;
    public static final int m4399_ope_bind_phone_wrong_format = 0x7f0e00cf;
    public static final int m4399_ope_bind_phone_wrong_length = 0x7f0e00d0;
    public static final int m4399_ope_close = 0x7f0e00d1;
    /**
     * This name extends the previous field's name, and under character-code ordering a prefix
     * sorts first. So the shorter name keeps 0x7f0e00d1 and this one takes the next value,
     * 0x7f0e00d2.
     */
    public static final int m4399_ope_close_count = 0x7f0e00d2;
    public static final int m4399_ope_common_problems = 0x7f0e00d3;
    public static final int m4399_ope_confirm = 0x7f0e00d4;
    public static final int m4399_ope_content_description = 0x7f0e00d5;
    public static final int m4399_ope_continue = 0x7f0e00d6;
    public static final int m4399_ope_copy_qq_success = 0x7f0e00d7;
    public static final int m4399_ope_coupon_empty = 0x7f0e00d8;
    public static final int m4399_ope_coupon_get_coupon = 0x7f0e00d9;
    public static final int m4399_ope_coupon_network_abnormal = 0x7f0e00da;
    public static final int m4399_ope_coupon_network_failure = 0x7f0e00db;
    public static final int m4399_ope_coupon_receive = 0x7f0e00dc;
    public static final int m4399_ope_coupon_title = 0x7f0e00dd;
    public static final int m4399_ope_coupon_un_use_now = 0x7f0e00de;
    public static final int m4399_ope_coupon_yuan = 0x7f0e00df;
    public static final int m4399_ope_customer_54_return_title = 0x7f0e00e0;
    public static final int m4399_ope_fab_click_look = 0x7f0e00e1;
    public static final int m4399_ope_fab_clock_prompt = 0x7f0e00e2;
    public static final int m4399_ope_fab_clock_prompt_content = 0x7f0e00e3;
    public static final int m4399_ope_fab_close_area_content = 0x7f0e00e4;
    public static final int m4399_ope_fab_close_area_content_in = 0x7f0e00e5;
    public static final int m4399_ope_fab_close_prompt = 0x7f0e00e6;
    public static final int m4399_ope_fab_close_prompt_content = 0x7f0e00e7;
    public static final int m4399_ope_fab_delay_coupon_receive = 0x7f0e00e8;
    public static final int m4399_ope_fab_delay_prompt = 0x7f0e00e9;
    public static final int m4399_ope_fab_lock_touch_prompt = 0x7f0e00ea;
    public static final int m4399_ope_fab_msg_prompt = 0x7f0e00eb;
    public static final int m4399_ope_fab_next = 0x7f0e00ec;
    public static final int m4399_ope_fab_unlock_prompt = 0x7f0e00ed;
    public static final int m4399_ope_game_box_coupon_tip = 0x7f0e00ee;
    public static final int m4399_ope_game_box_down_msg_ask = 0x7f0e00ef;
    public static final int m4399_ope_game_box_empty_description = 0x7f0e00f0;
    public static final int m4399_ope_game_box_game_circle = 0x7f0e00f1;
    public static final int m4399_ope_game_box_game_circle_msg = 0x7f0e00f2;
    public static final int m4399_ope_game_box_gift = 0x7f0e00f3;
    public static final int m4399_ope_game_box_gift_bag_msg = 0x7f0e00f4;
    public static final int m4399_ope_game_box_no_gift = 0x7f0e00f5;
    public static final int m4399_ope_game_box_quit_title = 0x7f0e00f6;
    public static final int m4399_ope_game_box_start_error = 0x7f0e00f7;
    public static final int m4399_ope_game_box_strategy = 0x7f0e00f8;
    public static final int m4399_ope_game_box_tip = 0x7f0e00f9;
    public static final int m4399_ope_game_box_user_raiders_msg = 0x7f0e00fa;
    public static final int m4399_ope_game_box_website_msg = 0x7f0e00fb;
    public static final int m4399_ope_index_customer_service_input_hint = 0x7f0e00fc;
    public static final int m4399_ope_index_customer_service_web_title = 0x7f0e00fd;
    public static final int m4399_ope_index_ping_fluent = 0x7f0e00fe;
    public static final int m4399_ope_index_ping_no_value = 0x7f0e00ff;
    public static final int m4399_ope_index_ping_normal = 0x7f0e0100;
    public static final int m4399_ope_index_ping_un_smooth = 0x7f0e0101;
    public static final int m4399_ope_index_switch_account_msg = 0x7f0e0102;
    public static final int m4399_ope_init_config_error = 0x7f0e0103;
    public static final int m4399_ope_init_failure_dialog_title = 0x7f0e0104;
    public static final int m4399_ope_init_kickoff_fmt = 0x7f0e0105;
    public static final int m4399_ope_init_main_dialog_title = 0x7f0e0106;
    public static final int m4399_ope_init_prompt_sdk_name = 0x7f0e0107;
    public static final int m4399_ope_loading = 0x7f0e0108;
    public static final int m4399_ope_main_empty_no_inited = 0x7f0e0109;
    public static final int m4399_ope_main_empty_title = 0x7f0e010a;
    public static final int m4399_ope_main_game_have_no_forum = 0x7f0e010b;
    public static final int m4399_ope_message_coupon_period = 0x7f0e010c;
    public static final int m4399_ope_message_coupon_range = 0x7f0e010d;
    public static final int m4399_ope_message_pay_success_condition = 0x7f0e010e;
    /**
     * The field holding 0x7f0e00a9 ends in the same words as this one but gets a value 102 lower.
     * Ordering follows the whole name from its first differing character, not the shared ending,
     * so matching suffixes say nothing about how close two values are.
     */
    public static final int m4399_ope_message_pay_success_get_coupon_success = 0x7f0e010f;
    public static final int m4399_ope_message_pay_success_period = 0x7f0e0110;
    public static final int m4399_ope_pay_channel_other = 0x7f0e0111;
    public static final int m4399_ope_pay_failed_fetch_token = 0x7f0e0112;
    public static final int m4399_ope_pay_failed_init_error = 0x7f0e0113;
    public static final int m4399_ope_pay_failed_je_error = 0x7f0e0114;
    public static final int m4399_ope_pay_failed_mark_char_error = 0x7f0e0115;
    public static final int m4399_ope_pay_failed_mark_length_error = 0x7f0e0116;
    public static final int m4399_ope_pay_failed_unknown_error = 0x7f0e0117;
    public static final int m4399_ope_provider_checking_error_not_inited = 0x7f0e0118;
    public static final int m4399_ope_provider_login_already_login = 0x7f0e0119;
    public static final int m4399_ope_provider_login_failed_error_known = 0x7f0e011a;
    public static final int m4399_ope_provider_login_failed_one_key = 0x7f0e011b;
    public static final int m4399_ope_provider_logout_failed = 0x7f0e011c;
    public static final int m4399_ope_provider_logout_success = 0x7f0e011d;
    public static final int m4399_ope_provider_no_network = 0x7f0e011e;
    public static final int m4399_ope_provider_process_killed = 0x7f0e011f;
    public static final int m4399_ope_provider_remain_time_check_detail = 0x7f0e0120;
    public static final int m4399_ope_provider_sdk_login_failed_unable_access_oauth2 = 0x7f0e0121;
    public static final int m4399_ope_quick_auth_agreement = 0x7f0e0122;
    public static final int m4399_ope_quick_auth_and = 0x7f0e0123;
    public static final int m4399_ope_quick_auth_other_phone = 0x7f0e0124;
    public static final int m4399_ope_quick_auth_title = 0x7f0e0125;
    public static final int m4399_ope_quit_circle_description = 0x7f0e0126;
    public static final int m4399_ope_quit_empty_open_description = 0x7f0e0127;
    public static final int m4399_ope_quit_game = 0x7f0e0128;
    public static final int m4399_ope_quit_gift_description = 0x7f0e0129;
    public static final int m4399_ope_quit_stay_at_game = 0x7f0e012a;
    public static final int m4399_ope_quit_strategy_description = 0x7f0e012b;
    public static final int m4399_ope_recharge_cancel = 0x7f0e012c;
    public static final int m4399_ope_requesting_recharge = 0x7f0e012d;
    public static final int m4399_ope_retry = 0x7f0e012e;
    public static final int m4399_ope_sdk_unknown_circumstance = 0x7f0e012f;
    public static final int m4399_ope_sdk_update_success = 0x7f0e0130;
    public static final int m4399_ope_setting_checking = 0x7f0e0131;
    public static final int m4399_ope_setting_click_perfect = 0x7f0e0132;
    public static final int m4399_ope_setting_click_upd = 0x7f0e0133;
    public static final int m4399_ope_setting_has_checked = 0x7f0e0134;
    public static final int m4399_ope_setting_id_bind = 0x7f0e0135;
    /**
     * Uppercase letters have lower character codes than lowercase ones. This name's first
     * differing character is uppercase, so it sorts ahead of the next field, whose name continues
     * with a lowercase letter at that point. It therefore takes 0x7f0e0136, one below that field's
     * 0x7f0e0137.
     */
    public static final int m4399_ope_share_WeiBo = 0x7f0e0136;
    public static final int m4399_ope_share_channel_label = 0x7f0e0137;
    public static final int m4399_ope_share_choose_worn = 0x7f0e0138;
    public static final int m4399_ope_share_click = 0x7f0e0139;
    public static final int m4399_ope_share_failure = 0x7f0e013a;
    public static final int m4399_ope_share_game_store = 0x7f0e013b;
    public static final int m4399_ope_share_has_already_screenshot = 0x7f0e013c;
    public static final int m4399_ope_share_install_WeiBo = 0x7f0e013d;
    public static final int m4399_ope_share_install_qq_worn = 0x7f0e013e;
    public static final int m4399_ope_share_install_wechat_worn = 0x7f0e013f;
    public static final int m4399_ope_share_no_warn_anymore = 0x7f0e0140;
    public static final int m4399_ope_share_qq = 0x7f0e0141;
    public static final int m4399_ope_share_screenshot_share = 0x7f0e0142;
    public static final int m4399_ope_share_wechat = 0x7f0e0143;
    public static final int m4399_ope_ssl_error = 0x7f0e0144;
    public static final int m4399_ope_ssl_error_code = 0x7f0e0145;
    public static final int m4399_ope_uc_action_bind_phone = 0x7f0e0146;
    public static final int m4399_ope_uc_action_bind_phone_sub_title = 0x7f0e0147;
    public static final int m4399_ope_uc_action_bind_phone_success = 0x7f0e0148;
    public static final int m4399_ope_uc_action_change_pwd = 0x7f0e0149;
    public static final int m4399_ope_uc_action_logout = 0x7f0e014a;
    public static final int m4399_ope_uc_change_pwd_warning_msg = 0x7f0e014b;
    public static final int m4399_ope_uc_information_center = 0x7f0e014c;
    public static final int m4399_ope_uc_logout_warning_msg = 0x7f0e014d;
    public static final int m4399_ope_uc_title = 0x7f0e014e;
    public static final int m4399_ope_uc_tool_return_game = 0x7f0e014f;
    public static final int m4399_ope_upd_action_download = 0x7f0e0150;
    public static final int m4399_ope_upd_action_next_time = 0x7f0e0151;
    public static final int m4399_ope_upd_check_error = 0x7f0e0152;
    public static final int m4399_ope_upd_check_error_customized_disabled = 0x7f0e0153;
    public static final int m4399_ope_upd_check_source_error = 0x7f0e0154;
    public static final int m4399_ope_upd_check_state = 0x7f0e0155;
    public static final int m4399_ope_upd_error_file_access = 0x7f0e0156;
    public static final int m4399_ope_upd_error_launch_apk_installer = 0x7f0e0157;
    public static final int m4399_ope_upd_error_merge_io = 0x7f0e0158;
    public static final int m4399_ope_upd_error_merge_xdelta3 = 0x7f0e0159;
    public static final int m4399_ope_upd_error_no_file = 0x7f0e015a;
    public static final int m4399_ope_upd_fmt_apk_size = 0x7f0e015b;
    public static final int m4399_ope_upd_fmt_apk_size_downloaded = 0x7f0e015c;
    public static final int m4399_ope_upd_fmt_downloaded = 0x7f0e015d;
    public static final int m4399_ope_upd_fmt_patch_size = 0x7f0e015e;
    public static final int m4399_ope_upd_force_hint = 0x7f0e015f;
    public static final int m4399_ope_upd_install_now = 0x7f0e0160;
    public static final int m4399_ope_upd_install_state_preparing = 0x7f0e0161;
    public static final int m4399_ope_upd_install_title = 0x7f0e0162;
    public static final int m4399_ope_upd_now = 0x7f0e0163;
    public static final int m4399_ope_upd_retry_exceed = 0x7f0e0164;
    public static final int m4399_ope_upd_state_merge = 0x7f0e0165;
    public static final int m4399_ope_upd_time = 0x7f0e0166;
    public static final int m4399_ope_upd_title = 0x7f0e0167;
    public static final int m4399_ope_update_result_check_error = 0x7f0e0168;
    public static final int m4399_ope_update_result_download_error = 0x7f0e0169;
    public static final int m4399_ope_update_result_download_success = 0x7f0e016a;
    public static final int m4399_ope_update_result_no_update = 0x7f0e016b;
    public static final int m4399_ope_update_result_update_now = 0x7f0e016c;
    public static final int m4399_ope_update_result_user_canclled = 0x7f0e016d;
    public static final int m4399_ope_verify_back = 0x7f0e016e;
    public static final int m4399_ope_verify_cancelled = 0x7f0e016f;
    public static final int m4399_ope_verify_captcha_loading = 0x7f0e0170;
    public static final int m4399_ope_verify_click_captcha_text = 0x7f0e0171;
    public static final int m4399_ope_verify_dialog_title = 0x7f0e0172;
    public static final int m4399_ope_verify_failed = 0x7f0e0173;
    public static final int m4399_ope_verify_loading_fail_text = 0x7f0e0174;
    public static final int m4399_ope_verify_loading_text = 0x7f0e0175;
    public static final int m4399_ope_verify_network_err_text = 0x7f0e0176;
    public static final int m4399_ope_verify_seek_tip = 0x7f0e0177;
    public static final int m4399_ope_verify_sms_cancel_text = 0x7f0e0178;
    public static final int m4399_ope_verify_sms_code_err_text = 0x7f0e0179;
    public static final int m4399_ope_verify_sms_code_hint = 0x7f0e017a;
    public static final int m4399_ope_verify_sms_confirm_text = 0x7f0e017b;
    public static final int m4399_ope_verify_sms_down_timer_text = 0x7f0e017c;
    public static final int m4399_ope_verify_sms_fragment_title = 0x7f0e017d;
    public static final int m4399_ope_verify_sms_get_code_text = 0x7f0e017e;
    public static final int m4399_ope_verify_sms_phone_number_err_text = 0x7f0e017f;
    public static final int m4399_ope_verify_sms_phone_number_hint = 0x7f0e0180;
    public static final int m4399_ope_verify_sms_phone_number_text = 0x7f0e0181;
    public static final int m4399_ope_verify_sms_send = 0x7f0e0182;
    public static final int m4399_ope_verify_sms_sms_code_text = 0x7f0e0183;
    public static final int m4399_ope_verify_success = 0x7f0e0184;
    public static final int m4399_ope_vip_discard_submit = 0x7f0e0185;
    public static final int m4399_ope_vip_fmt_display_nick = 0x7f0e0186;
    public static final int m4399_ope_vip_info_birthday = 0x7f0e0187;
    public static final int m4399_ope_vip_info_birthday_hint = 0x7f0e0188;
    public static final int m4399_ope_vip_info_birthday_length_wrong = 0x7f0e0189;
    public static final int m4399_ope_vip_info_dialog = 0x7f0e018a;
    public static final int m4399_ope_vip_info_name = 0x7f0e018b;
    public static final int m4399_ope_vip_info_name_hint = 0x7f0e018c;
    public static final int m4399_ope_vip_info_nickname = 0x7f0e018d;
    public static final int m4399_ope_vip_info_nothing_to_submit = 0x7f0e018e;
    public static final int m4399_ope_vip_info_phone = 0x7f0e018f;
    public static final int m4399_ope_vip_info_phone_hint = 0x7f0e0190;
    public static final int m4399_ope_vip_info_phone_length_wrong = 0x7f0e0191;
    public static final int m4399_ope_vip_info_prompt = 0x7f0e0192;
    public static final int m4399_ope_vip_info_qq = 0x7f0e0193;
    public static final int m4399_ope_vip_info_qq_hint = 0x7f0e0194;
    public static final int m4399_ope_vip_info_qq_length_wrong = 0x7f0e0195;
    public static final int m4399_ope_vip_info_submit = 0x7f0e0196;
    public static final int m4399_ope_vip_info_submit_fail = 0x7f0e0197;
    public static final int m4399_ope_vip_info_submit_success = 0x7f0e0198;
    public static final int m4399_ope_vip_info_title = 0x7f0e0199;
    public static final int m4399_ope_vip_info_version = 0x7f0e019a;
    public static final int m4399_ope_vip_qq_wrong = 0x7f0e019b;
    public static final int m4399_ope_warning = 0x7f0e019c;
    public static final int m4399_ope_warning_coupon_game_range = 0x7f0e019d;
    public static final int m4399_ope_warning_coupon_money_range = 0x7f0e019e;
    /**
     * Fields from here share a new middle segment and continue the single contiguous run. Their
     * numbers follow directly from those before them rather than starting a fresh block, so
     * inserting a field anywhere earlier in the run would shift every value after it.
     */
    public static final int m4399_rec_amount_exceed = 0x7f0e019f;
    public static final int m4399_rec_amount_illegal = 0x7f0e01a0;
    public static final int m4399_rec_amount_payment = 0x7f0e01a1;
    public static final int m4399_rec_call_cancel = 0x7f0e01a2;
    public static final int m4399_rec_call_ok = 0x7f0e01a3;
    public static final int m4399_rec_call_phone_tips = 0x7f0e01a4;
    public static final int m4399_rec_cancel = 0x7f0e01a5;
    public static final int m4399_rec_card_delay_tips = 0x7f0e01a6;
    public static final int m4399_rec_card_denomination = 0x7f0e01a7;
    public static final int m4399_rec_card_error_tips = 0x7f0e01a8;
    public static final int m4399_rec_card_warm_tip = 0x7f0e01a9;
    public static final int m4399_rec_choose_channel_title = 0x7f0e01aa;
    public static final int m4399_rec_client_QQ = 0x7f0e01ab;
    public static final int m4399_rec_client_title = 0x7f0e01ac;
    public static final int m4399_rec_confirm_pay = 0x7f0e01ad;
    public static final int m4399_rec_coupon_choose = 0x7f0e01ae;
    public static final int m4399_rec_coupon_choose_change = 0x7f0e01af;
    public static final int m4399_rec_coupon_consuming_message = 0x7f0e01b0;
    public static final int m4399_rec_coupon_no_amount = 0x7f0e01b1;
    public static final int m4399_rec_coupon_number = 0x7f0e01b2;
    public static final int m4399_rec_coupon_space = 0x7f0e01b3;
    public static final int m4399_rec_coupon_unsupport = 0x7f0e01b4;
    public static final int m4399_rec_dianxin = 0x7f0e01b5;
    public static final int m4399_rec_dianxin_recharge = 0x7f0e01b6;
    public static final int m4399_rec_dianxin_recharge_content = 0x7f0e01b7;
    public static final int m4399_rec_duanxin_timer = 0x7f0e01b8;
    public static final int m4399_rec_duanxin_timer_prefix = 0x7f0e01b9;
    public static final int m4399_rec_empty_serial_passwd = 0x7f0e01ba;
    public static final int m4399_rec_error_order = 0x7f0e01bb;
    public static final int m4399_rec_error_psword = 0x7f0e01bc;
    public static final int m4399_rec_error_serial = 0x7f0e01bd;
    public static final int m4399_rec_exchanging_youbi = 0x7f0e01be;
    public static final int m4399_rec_fetching_youbi_balance = 0x7f0e01bf;
    public static final int m4399_rec_help_title = 0x7f0e01c0;
    public static final int m4399_rec_history_order_hint = 0x7f0e01c1;
    public static final int m4399_rec_hotline = 0x7f0e01c2;
    public static final int m4399_rec_hotline_qq = 0x7f0e01c3;
    public static final int m4399_rec_id_dialog_title = 0x7f0e01c4;
    public static final int m4399_rec_id_fail_no_network = 0x7f0e01c5;
    public static final int m4399_rec_id_message = 0x7f0e01c6;
    public static final int m4399_rec_id_refresh_no_network = 0x7f0e01c7;
    public static final int m4399_rec_in_maintained = 0x7f0e01c8;
    public static final int m4399_rec_input_card_psword = 0x7f0e01c9;
    public static final int m4399_rec_input_card_serial = 0x7f0e01ca;
    public static final int m4399_rec_inquiry_refresh = 0x7f0e01cb;
    public static final int m4399_rec_ins_dianxinka_title = 0x7f0e01cc;
    public static final int m4399_rec_ins_junka_title = 0x7f0e01cd;
    public static final int m4399_rec_ins_liantongka_title = 0x7f0e01ce;
    public static final int m4399_rec_ins_link_dianxinka = 0x7f0e01cf;
    public static final int m4399_rec_ins_link_junka = 0x7f0e01d0;
    public static final int m4399_rec_ins_link_liantongka = 0x7f0e01d1;
    public static final int m4399_rec_ins_link_wx = 0x7f0e01d2;
    public static final int m4399_rec_ins_link_wx_title = 0x7f0e01d3;
    public static final int m4399_rec_ins_link_yidongka = 0x7f0e01d4;
    public static final int m4399_rec_ins_link_yikatong = 0x7f0e01d5;
    public static final int m4399_rec_ins_suffix = 0x7f0e01d6;
    public static final int m4399_rec_ins_yidongka_title = 0x7f0e01d7;
    public static final int m4399_rec_ins_yikatong_title = 0x7f0e01d8;
    public static final int m4399_rec_junka = 0x7f0e01d9;
    public static final int m4399_rec_junka_recharge = 0x7f0e01da;
    public static final int m4399_rec_junka_recharge_content = 0x7f0e01db;
    public static final int m4399_rec_junkacz = 0x7f0e01dc;
    public static final int m4399_rec_launching_wxapp = 0x7f0e01dd;
    public static final int m4399_rec_liantong = 0x7f0e01de;
    public static final int m4399_rec_liantong_recharge = 0x7f0e01df;
    public static final int m4399_rec_liantong_recharge_content = 0x7f0e01e0;
    public static final int m4399_rec_main_title = 0x7f0e01e1;
    public static final int m4399_rec_mobilecardcz = 0x7f0e01e2;
    public static final int m4399_rec_mt_channel = 0x7f0e01e3;
    public static final int m4399_rec_mt_title = 0x7f0e01e4;
    public static final int m4399_rec_my_order = 0x7f0e01e5;
    public static final int m4399_rec_next_step = 0x7f0e01e6;
    public static final int m4399_rec_no_record = 0x7f0e01e7;
    public static final int m4399_rec_ok = 0x7f0e01e8;
    public static final int m4399_rec_on_fetching_config = 0x7f0e01e9;
    public static final int m4399_rec_on_opening_web = 0x7f0e01ea;
    public static final int m4399_rec_on_parsing_result = 0x7f0e01eb;
    public static final int m4399_rec_on_processing = 0x7f0e01ec;
    public static final int m4399_rec_on_recharging = 0x7f0e01ed;
    public static final int m4399_rec_one_card_pass = 0x7f0e01ee;
    public static final int m4399_rec_one_card_pass_content = 0x7f0e01ef;
    public static final int m4399_rec_origin_money = 0x7f0e01f0;
    public static final int m4399_rec_pay_channel_unavailable = 0x7f0e01f1;
    public static final int m4399_rec_pay_failed_tips = 0x7f0e01f2;
    public static final int m4399_rec_pay_wait = 0x7f0e01f3;
    public static final int m4399_rec_pay_web_cancel = 0x7f0e01f4;
    public static final int m4399_rec_pay_web_message = 0x7f0e01f5;
    public static final int m4399_rec_pay_web_ok = 0x7f0e01f6;
    public static final int m4399_rec_pay_web_promot = 0x7f0e01f7;
    public static final int m4399_rec_phone_operator = 0x7f0e01f8;
    public static final int m4399_rec_product_name = 0x7f0e01f9;
    public static final int m4399_rec_qq_wallet = 0x7f0e01fa;
    public static final int m4399_rec_qq_wallet_not_support = 0x7f0e01fb;
    public static final int m4399_rec_rec_jdpay = 0x7f0e01fc;
    public static final int m4399_rec_rec_pay_onprocess = 0x7f0e01fd;
    public static final int m4399_rec_rec_wycz = 0x7f0e01fe;
    public static final int m4399_rec_recharge = 0x7f0e01ff;
    public static final int m4399_rec_recharge_account = 0x7f0e0200;
    public static final int m4399_rec_recharge_card_num = 0x7f0e0201;
    public static final int m4399_rec_recharge_card_pwd = 0x7f0e0202;
    public static final int m4399_rec_recharge_way = 0x7f0e0203;
    public static final int m4399_rec_recharge_way_choose = 0x7f0e0204;
    public static final int m4399_rec_record_editor_cancel = 0x7f0e0205;
    public static final int m4399_rec_record_editor_operation_result = 0x7f0e0206;
    public static final int m4399_rec_record_editor_paste = 0x7f0e0207;
    public static final int m4399_rec_record_pmoney = 0x7f0e0208;
    public static final int m4399_rec_record_pmoney_unit = 0x7f0e0209;
    public static final int m4399_rec_record_porder = 0x7f0e020a;
    public static final int m4399_rec_record_pstate = 0x7f0e020b;
    public static final int m4399_rec_record_ptime = 0x7f0e020c;
    public static final int m4399_rec_refresh_pay_state_failed = 0x7f0e020d;
    public static final int m4399_rec_refresh_pay_state_processing = 0x7f0e020e;
    public static final int m4399_rec_refresh_pay_state_success = 0x7f0e020f;
    public static final int m4399_rec_remaind_money_after = 0x7f0e0210;
    public static final int m4399_rec_remaind_money_pre = 0x7f0e0211;
    public static final int m4399_rec_result_access_rec_config_error = 0x7f0e0212;
    public static final int m4399_rec_result_error_data = 0x7f0e0213;
    public static final int m4399_rec_result_error_load_wap = 0x7f0e0214;
    public static final int m4399_rec_result_faile_fetch_online_date = 0x7f0e0215;
    public static final int m4399_rec_result_failed_exchange_youbi = 0x7f0e0216;
    public static final int m4399_rec_result_failed_pay = 0x7f0e0217;
    public static final int m4399_rec_result_failed_pay_online = 0x7f0e0218;
    public static final int m4399_rec_result_failed_unknown = 0x7f0e0219;
    public static final int m4399_rec_result_inquriying_result = 0x7f0e021a;
    public static final int m4399_rec_result_leave_wap = 0x7f0e021b;
    public static final int m4399_rec_result_mark_repeat = 0x7f0e021c;
    public static final int m4399_rec_result_mark_repeat_warmtips = 0x7f0e021d;
    public static final int m4399_rec_result_miss_result = 0x7f0e021e;
    public static final int m4399_rec_result_no_network = 0x7f0e021f;
    public static final int m4399_rec_result_no_response_result = 0x7f0e0220;
    public static final int m4399_rec_result_on_process = 0x7f0e0221;
    public static final int m4399_rec_result_order_error = 0x7f0e0222;
    public static final int m4399_rec_result_order_num = 0x7f0e0223;
    public static final int m4399_rec_result_order_submitted_tips = 0x7f0e0224;
    public static final int m4399_rec_result_product_name = 0x7f0e0225;
    public static final int m4399_rec_result_recharge_cancel = 0x7f0e0226;
    public static final int m4399_rec_result_server_communication_error = 0x7f0e0227;
    public static final int m4399_rec_result_success = 0x7f0e0228;
    public static final int m4399_rec_result_system_abnormal = 0x7f0e0229;
    public static final int m4399_rec_result_user_canclled = 0x7f0e022a;
    public static final int m4399_rec_sms_hint_prefix = 0x7f0e022b;
    public static final int m4399_rec_time_formatter_after_today = 0x7f0e022c;
    public static final int m4399_rec_time_formatter_before_yestorday = 0x7f0e022d;
    public static final int m4399_rec_time_formatter_today = 0x7f0e022e;
    public static final int m4399_rec_time_formatter_yestoday = 0x7f0e022f;
    public static final int m4399_rec_too_frequent_pay = 0x7f0e0230;
    public static final int m4399_rec_transform_coupon = 0x7f0e0231;
    public static final int m4399_rec_unit_youbi = 0x7f0e0232;
    public static final int m4399_rec_unit_yuan = 0x7f0e0233;
    public static final int m4399_rec_unsupport_coupon = 0x7f0e0234;
    public static final int m4399_rec_unsupport_money_recharge = 0x7f0e0235;
    public static final int m4399_rec_wx = 0x7f0e0236;
    public static final int m4399_rec_wx_install_tips = 0x7f0e0237;
    public static final int m4399_rec_wx_pay_failed_miss_protocol = 0x7f0e0238;
    public static final int m4399_rec_wx_paytype_short_name = 0x7f0e0239;
    public static final int m4399_rec_yidong_recharge = 0x7f0e023a;
    public static final int m4399_rec_yidong_recharge_content = 0x7f0e023b;
    public static final int m4399_rec_yidongka = 0x7f0e023c;
    public static final int m4399_rec_yikatong = 0x7f0e023d;
    public static final int m4399_rec_yikatongcz = 0x7f0e023e;
    public static final int m4399_rec_youbi_exchange = 0x7f0e023f;
    public static final int m4399_rec_youbi_not_sufficient = 0x7f0e0240;
    public static final int m4399_rec_youbi_recahrge = 0x7f0e0241;
    public static final int m4399_rec_youbi_recahrge_content = 0x7f0e0242;
    public static final int m4399_rec_zhifubaozc = 0x7f0e0243;
    public static final int m4399_webview_check_network = 0x7f0e0244;
    public static final int m4399_webview_retry_request = 0x7f0e0245;
    public static final int m4399_webview_show_file_chooser_failed = 0x7f0e0246;
    public static final int m4399_webview_ssl_error_message = 0x7f0e0247;
    public static final int m4399_webview_ssl_error_title = 0x7f0e0248;
    /**
     * This name first differs from the preceding ones at the fourth character, where it has an
     * underscore (code 0x5F) and they have a digit nine (0x39). It therefore sorts after every
     * name with the longer digit prefix and closes the contiguous run at 0x7f0e0249.
     */
    public static final int m439_rec_hotline_prefix = 0x7f0e0249;
    /**
     * This is the third jump: 0x7f0e0249 to 0x7f0e027a leaves the 48 values 0x7f0e024a through
     * 0x7f0e0279 with no field.
     */
    public static final int status_bar_notification_info_overflow = 0x7f0e027a;
    /**
     * This is the fourth and last jump: 0x7f0e027a to 0x7f0e02ac skips the 49 values 0x7f0e027b
     * through 0x7f0e02ab. The four fields from here run contiguously to the end of the table.
     */
    public static final int unicom_label_service_provider = 0x7f0e02ac;
    public static final int unicom_link_privacy_name = 0x7f0e02ad;
    /**
     * Name characters are compared one at a time, so trailing digits order as text, not as
     * numbers. These two differ only in their final digit and take consecutive values. A
     * hypothetical name ending in 9 would still sort after one ending in 10, because the character
     * 9 is greater than the character 1.
     */
    public static final int unicom_message_80200 = 0x7f0e02ae;
    /**
     * This is the highest value. The table spans 0x7f0e001b to 0x7f0e02af, which is 661 numbers:
     * 687 minus 27 plus 1. Of those, 515 are named, and the remaining 146 are exactly the four
     * gaps, since 47 + 2 + 48 + 49 = 146.
     */
    public static final int unicom_message_80201 = 0x7f0e02af;

    /**
     * The constructor is private and empty, so no instance can be made outside the class. Every
     * member is static, so an instance would hold nothing anyway.
     */
    private R$string() {
    }
}
