/*
 * Holds integer resource identifiers as public static final int constants, grouped into nested
 * static classes by resource kind: animations, attributes, colours, dimensions, drawables, view
 * ids, layouts, screens, raw files, strings, styles and styleables. Callers read a value through
 * its qualified path, for example R2.layout.activity_main, and hand that int to whatever lookup
 * accepts it. There are no methods and no call order to respect. Apart from the styleable array,
 * which is built from two attr constants when its class initialises, every value is a literal.
 */
package com.cyroren.android;

/**
 * Each int field below is a compile-time constant, so javac copies its literal into every class
 * that reads it. After a value changes, every user must be recompiled, or it keeps the old number.
 * Being constants, these fields may also serve as switch case labels. The same simple name can
 * appear in several nested classes with different values: title is 2130837574 in drawable and
 * 2131427667 in id. Always qualify by the nested class, since static-importing both such fields
 * makes an unqualified use ambiguous.
 */
public final class R2 {

    /**
     * Twelve animation ids whose values rise by exactly one per declaration, from 2130968576 on
     * the first field to 2130968587 on the last. Here listing order and numeric order agree, and
     * no two fields share a value.
     */
    public static final class anim {
        /**
         * The six shake_-prefixed animations come first by name and take the six lowest values,
         * 2130968576 through 2130968581.
         */
        public static final int shake_umeng_socialize_cycle_5 = 2130968576;
        public static final int shake_umeng_socialize_dlg_alpha = 2130968577;
        public static final int shake_umeng_socialize_dlg_scale = 2130968578;
        public static final int shake_umeng_socialize_edit_anim = 2130968579;
        public static final int shake_umeng_socialize_imageview_rotate = 2130968580;
        public static final int shake_umeng_socialize_scrshot_dlg = 2130968581;
        /**
         * The umeng_socialize_ animations continue the same run without a gap, taking 2130968582
         * through 2130968587 in listing order.
         */
        public static final int umeng_socialize_fade_in = 2130968582;
        public static final int umeng_socialize_fade_out = 2130968583;
        public static final int umeng_socialize_shareboard_animation_in = 2130968584;
        public static final int umeng_socialize_shareboard_animation_out = 2130968585;
        public static final int umeng_socialize_slide_in_from_bottom = 2130968586;
        public static final int umeng_socialize_slide_out_from_bottom = 2130968587;
    }

    /**
     * Only two attribute ids are declared, and their listing order is the reverse of their numeric
     * order. buttonBarButtonStyle is 2130771969, while buttonBarStyle, listed second, is
     * 2130771968. Fields throughout R2 are sorted by name, not by value, so a field's position in
     * the source says nothing about whether its number is larger or smaller than a neighbour's.
     */
    public static final class attr {
        /**
         * Read by the styleable.ButtonBarContainerTheme initialiser as element 1. A change here
         * also changes what that array holds, because the array is filled from this constant
         * rather than from a separate literal.
         */
        public static final int buttonBarButtonStyle = 2130771969;
        /**
         * Element 0 of styleable.ButtonBarContainerTheme. Being the smaller of the two attr
         * values, it puts that array in ascending order.
         */
        public static final int buttonBarStyle = 2130771968;
    }

    /**
     * Colour ids filling 2131165184 through 2131165229 with no gaps and no repeats: 46 names for
     * 46 consecutive values. Names are sorted by their exact characters, so the capitalised names
     * TextColorBlack through ToastBgColor come before every lowercase name. Value order has no
     * link to listing order.
     */
    public static final class color {
        /**
         * The capitalised colours are not in numeric sequence. TextColorBlack is 2131165197 and
         * TextColorGray is 2131165199, while TextColorWhite, listed after Gray, is 2131165198.
         */
        public static final int TextColorBlack = 2131165197;
        public static final int TextColorGray = 2131165199;
        public static final int TextColorWhite = 2131165198;
        public static final int ToastBgColor = 2131165200;
        /**
         * bgColor is the first lowercase name, yet its value, 2131165205, falls midway through the
         * range. It is a plain example of how far name order and value order diverge in this
         * group.
         */
        public static final int bgColor = 2131165205;
        public static final int black_overlay = 2131165226;
        public static final int btnColor = 2131165201;
        public static final int dialog_tiltle_blue = 2131165211;
        /**
         * The five downLoad colours occupy 2131165206 through 2131165210. By value the two Text
         * entries come first (Nomal 206, Pressed 207), then the three Back entries (Nomal 208,
         * Focus 209, Pressed 210), although Back sorts before Text by name.
         */
        public static final int downLoadBackFocus = 2131165209;
        public static final int downLoadBackNomal = 2131165208;
        public static final int downLoadBackPressed = 2131165210;
        public static final int downLoadTextNomal = 2131165206;
        public static final int downLoadTextPressed = 2131165207;
        /**
         * The hiyi_ colours fill 2131165212 through 2131165224. The blue entries take the lowest
         * of these, 212 to 214. The black entries take the highest, from 2131165220 for hiyi_black
         * to 2131165224 for hiyi_black4, so the numeric suffix adds one to the value.
         */
        public static final int hiyi_black = 2131165220;
        public static final int hiyi_black1 = 2131165221;
        public static final int hiyi_black2 = 2131165222;
        public static final int hiyi_black3 = 2131165223;
        public static final int hiyi_black4 = 2131165224;
        public static final int hiyi_blue = 2131165212;
        public static final int hiyi_blue0 = 2131165213;
        public static final int hiyi_blue1 = 2131165214;
        public static final int hiyi_green = 2131165215;
        public static final int hiyi_red = 2131165218;
        public static final int hiyi_red1 = 2131165219;
        /**
         * hiyi_transperant, spelled as it stands, is 2131165217. It sits between hiyi_white at
         * 2131165216 and hiyi_red at 2131165218, and a reference under any other spelling would
         * not compile.
         */
        public static final int hiyi_transperant = 2131165217;
        public static final int hiyi_white = 2131165216;
        public static final int main_background = 2131165225;
        public static final int secondbtntextColor = 2131165203;
        public static final int textColorforCheckBox = 2131165204;
        public static final int textColorforItemTitle = 2131165202;
        /**
         * The three titleBar_ colours take the top of the range, 2131165227 through 2131165229.
         * divider_top is numbered before divider_bottom even though bottom is listed first.
         */
        public static final int titleBar_background = 2131165227;
        public static final int titleBar_divider_bottom = 2131165229;
        public static final int titleBar_divider_top = 2131165228;
        /**
         * The thirteen umeng_socialize_ colours hold the thirteen lowest values in the group,
         * 2131165184 through 2131165196. The run starts with comments_bg at 184, not with
         * color_group, the first name listed.
         */
        public static final int umeng_socialize_color_group = 2131165185;
        public static final int umeng_socialize_comments_bg = 2131165184;
        /**
         * umeng_socialize_divider also names a field in id (2131427766) and one in style
         * (2131099664); this one, 2131165188, is the colour. Picking the wrong nested class still
         * compiles, because all three are plain ints.
         */
        public static final int umeng_socialize_divider = 2131165188;
        public static final int umeng_socialize_edit_bg = 2131165195;
        public static final int umeng_socialize_grid_divider_line = 2131165196;
        public static final int umeng_socialize_list_item_bgcolor = 2131165187;
        public static final int umeng_socialize_list_item_textcolor = 2131165186;
        public static final int umeng_socialize_text_friends_list = 2131165191;
        public static final int umeng_socialize_text_share_content = 2131165192;
        public static final int umeng_socialize_text_time = 2131165189;
        public static final int umeng_socialize_text_title = 2131165190;
        public static final int umeng_socialize_text_ucenter = 2131165194;
        public static final int umeng_socialize_ucenter_bg = 2131165193;
    }

    /**
     * Five dimension ids in one unbroken run, 2131296256 through 2131296260. The two activity_
     * margins come first by name yet carry the two highest values, horizontal 259 and vertical
     * 260.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131296259;
        public static final int activity_vertical_margin = 2131296260;
        /**
         * alphabet_size holds the lowest dimension value, 2131296256, even though it is listed
         * third. After it by value come the umeng_socialize_pad_window height (2131296257) and
         * width (2131296258).
         */
        public static final int alphabet_size = 2131296256;
        public static final int umeng_socialize_pad_window_height = 2131296257;
        public static final int umeng_socialize_pad_window_width = 2131296258;
    }

    /**
     * Drawable ids whose values rise by one per line in listing order. Each value is 2130837504
     * plus the field's zero-based position. For example title, 70 places below bg_grid_item, is
     * 2130837504 + 70 = 2130837574, and the last field, umeng_socialize_yixin_gray at position
     * 189, is 2130837693.
     */
    public static final class drawable {
        public static final int bg_grid_item = 2130837504;
        public static final int bg_image_item = 2130837505;
        public static final int bg_indicator_unselect = 2130837506;
        public static final int bg_setting_item = 2130837507;
        public static final int bg_titlebar = 2130837508;
        public static final int border_button = 2130837509;
        public static final int border_button_blue = 2130837510;
        public static final int border_button_urgent = 2130837511;
        public static final int border_editview = 2130837512;
        public static final int border_result = 2130837513;
        public static final int color_txt_button = 2130837514;
        public static final int color_txt_button_urgent = 2130837515;
        public static final int color_txt_listview_sample = 2130837516;
        public static final int dialog_bg_click = 2130837517;
        public static final int dialog_bg_normal = 2130837518;
        public static final int dialog_button_colorlist = 2130837519;
        public static final int dialog_button_submit = 2130837520;
        public static final int dialog_cut_line = 2130837521;
        /**
         * dialog_split_v is 2130837523 here, but id.dialog_split_v is 2131427459: one simple name,
         * two unrelated values.
         */
        public static final int dialog_split_h = 2130837522;
        public static final int dialog_split_v = 2130837523;
        /**
         * The ic_ drawables are also adjacent by name, so they form one contiguous block, from
         * ic_back_white at 2130837524 to ic_txt_share at 2130837555.
         */
        public static final int ic_back_white = 2130837524;
        public static final int ic_history_main = 2130837525;
        public static final int ic_history_white = 2130837526;
        public static final int ic_launcher = 2130837527;
        public static final int ic_more_main = 2130837528;
        public static final int ic_more_white = 2130837529;
        public static final int ic_person_main = 2130837530;
        public static final int ic_person_white = 2130837531;
        public static final int ic_player_pause_big = 2130837532;
        public static final int ic_player_play_big = 2130837533;
        public static final int ic_player_play_main = 2130837534;
        public static final int ic_player_stop_big = 2130837535;
        public static final int ic_sample_main = 2130837536;
        public static final int ic_sample_white = 2130837537;
        public static final int ic_setting_about = 2130837538;
        public static final int ic_setting_account = 2130837539;
        public static final int ic_setting_advice = 2130837540;
        public static final int ic_setting_check = 2130837541;
        public static final int ic_setting_clean = 2130837542;
        public static final int ic_setting_exit = 2130837543;
        public static final int ic_setting_profile = 2130837544;
        public static final int ic_setting_sample = 2130837545;
        public static final int ic_setting_share = 2130837546;
        public static final int ic_setting_term = 2130837547;
        public static final int ic_setting_update = 2130837548;
        public static final int ic_trans_long = 2130837549;
        public static final int ic_trans_pic = 2130837550;
        public static final int ic_trans_sound = 2130837551;
        public static final int ic_txt_copy = 2130837552;
        public static final int ic_txt_help = 2130837553;
        public static final int ic_txt_playtts = 2130837554;
        public static final int ic_txt_share = 2130837555;
        public static final int icon_addpic_unfocused = 2130837556;
        public static final int login_background = 2130837557;
        public static final int mm_submenu = 2130837558;
        public static final int mm_submenu_normal = 2130837559;
        public static final int mm_submenu_pressed = 2130837560;
        public static final int popup_bg = 2130837561;
        public static final int push = 2130837562;
        /**
         * refresh here is 2130837563, while string.refresh is 2131230811. The nested class named
         * at the call site decides which value the caller gets.
         */
        public static final int refresh = 2130837563;
        public static final int refresh_button = 2130837564;
        public static final int refresh_push = 2130837565;
        /**
         * The shake_umeng_socialize_ drawables take 2130837566 through 2130837573. They sort
         * between refresh_push and title because the prefix begins with s.
         */
        public static final int shake_umeng_socialize_close = 2130837566;
        public static final int shake_umeng_socialize_close_button_style = 2130837567;
        public static final int shake_umeng_socialize_close_pressed = 2130837568;
        public static final int shake_umeng_socialize_edittext_corner = 2130837569;
        public static final int shake_umeng_socialize_imgview_border = 2130837570;
        public static final int shake_umeng_socialize_preview_edit_corners_style = 2130837571;
        public static final int shake_umeng_socialize_shake_layout_corner = 2130837572;
        public static final int shake_umeng_socialize_share_btn_style = 2130837573;
        /**
         * title at 2130837574 shares its simple name with id.title at 2131427667. Drawable and
         * view-id values are not interchangeable even where names match.
         */
        public static final int title = 2130837574;
        public static final int title_background = 2130837575;
        /**
         * The umeng_socialize_ drawables run unbroken from action_back at 2130837576 to yixin_gray
         * at 2130837693, closing the group.
         */
        public static final int umeng_socialize_action_back = 2130837576;
        public static final int umeng_socialize_action_back_normal = 2130837577;
        public static final int umeng_socialize_action_back_selected = 2130837578;
        public static final int umeng_socialize_action_like = 2130837579;
        public static final int umeng_socialize_action_personal_icon = 2130837580;
        public static final int umeng_socialize_action_personal_normal = 2130837581;
        public static final int umeng_socialize_action_personal_selected = 2130837582;
        public static final int umeng_socialize_action_share_icon = 2130837583;
        public static final int umeng_socialize_action_share_normal = 2130837584;
        public static final int umeng_socialize_action_share_selected = 2130837585;
        public static final int umeng_socialize_action_unlike = 2130837586;
        public static final int umeng_socialize_actionbar_bg = 2130837587;
        public static final int umeng_socialize_at_button = 2130837588;
        public static final int umeng_socialize_at_normal = 2130837589;
        public static final int umeng_socialize_at_selected = 2130837590;
        public static final int umeng_socialize_bind_bg = 2130837591;
        public static final int umeng_socialize_button_blue = 2130837592;
        public static final int umeng_socialize_button_grey = 2130837593;
        public static final int umeng_socialize_button_grey_blue = 2130837594;
        public static final int umeng_socialize_button_login = 2130837595;
        public static final int umeng_socialize_button_login_normal = 2130837596;
        public static final int umeng_socialize_button_login_pressed = 2130837597;
        public static final int umeng_socialize_button_red = 2130837598;
        public static final int umeng_socialize_button_red_blue = 2130837599;
        public static final int umeng_socialize_button_white = 2130837600;
        public static final int umeng_socialize_button_white_blue = 2130837601;
        public static final int umeng_socialize_checked = 2130837602;
        public static final int umeng_socialize_comment_bg = 2130837603;
        public static final int umeng_socialize_comment_icon = 2130837604;
        public static final int umeng_socialize_comment_item_bg_shape = 2130837605;
        public static final int umeng_socialize_comment_normal = 2130837606;
        public static final int umeng_socialize_comment_selected = 2130837607;
        public static final int umeng_socialize_commnet_header_bg = 2130837608;
        public static final int umeng_socialize_default_avatar = 2130837609;
        public static final int umeng_socialize_divider_line = 2130837610;
        public static final int umeng_socialize_douban_off = 2130837611;
        public static final int umeng_socialize_douban_on = 2130837612;
        public static final int umeng_socialize_facebook = 2130837613;
        public static final int umeng_socialize_facebook_close = 2130837614;
        public static final int umeng_socialize_facebook_off = 2130837615;
        public static final int umeng_socialize_fetch_image = 2130837616;
        public static final int umeng_socialize_fetch_location_disabled = 2130837617;
        /**
         * umeng_socialize_follow_check here is 2130837618, while id.umeng_socialize_follow_check
         * is 2131427712.
         */
        public static final int umeng_socialize_follow_check = 2130837618;
        public static final int umeng_socialize_follow_off = 2130837619;
        public static final int umeng_socialize_follow_on = 2130837620;
        public static final int umeng_socialize_gmail_off = 2130837621;
        public static final int umeng_socialize_gmail_on = 2130837622;
        public static final int umeng_socialize_google = 2130837623;
        public static final int umeng_socialize_instagram_off = 2130837624;
        public static final int umeng_socialize_instagram_on = 2130837625;
        public static final int umeng_socialize_laiwang = 2130837626;
        public static final int umeng_socialize_laiwang_dynamic = 2130837627;
        public static final int umeng_socialize_laiwang_dynamic_gray = 2130837628;
        public static final int umeng_socialize_laiwang_gray = 2130837629;
        public static final int umeng_socialize_light_bar_bg = 2130837630;
        public static final int umeng_socialize_light_bar_bg_pad = 2130837631;
        public static final int umeng_socialize_location_grey = 2130837632;
        /**
         * umeng_socialize_location_ic here is 2130837633, while id.umeng_socialize_location_ic is
         * 2131427718.
         */
        public static final int umeng_socialize_location_ic = 2130837633;
        public static final int umeng_socialize_location_mark = 2130837634;
        public static final int umeng_socialize_location_off = 2130837635;
        public static final int umeng_socialize_location_on = 2130837636;
        public static final int umeng_socialize_nav_bar_bg = 2130837637;
        public static final int umeng_socialize_nav_bar_bg_pad = 2130837638;
        public static final int umeng_socialize_oauth_check = 2130837639;
        public static final int umeng_socialize_oauth_check_off = 2130837640;
        public static final int umeng_socialize_oauth_check_on = 2130837641;
        public static final int umeng_socialize_pulltorefresh_arrow = 2130837642;
        public static final int umeng_socialize_pv = 2130837643;
        public static final int umeng_socialize_qq_off = 2130837644;
        public static final int umeng_socialize_qq_on = 2130837645;
        public static final int umeng_socialize_qzone_off = 2130837646;
        public static final int umeng_socialize_qzone_on = 2130837647;
        public static final int umeng_socialize_refersh = 2130837648;
        public static final int umeng_socialize_renren_off = 2130837649;
        public static final int umeng_socialize_renren_on = 2130837650;
        public static final int umeng_socialize_search_icon = 2130837651;
        public static final int umeng_socialize_shape_solid_black = 2130837652;
        public static final int umeng_socialize_shape_solid_grey = 2130837653;
        public static final int umeng_socialize_share_music = 2130837654;
        public static final int umeng_socialize_share_pic = 2130837655;
        public static final int umeng_socialize_share_to_button = 2130837656;
        public static final int umeng_socialize_share_transparent_corner = 2130837657;
        public static final int umeng_socialize_share_video = 2130837658;
        public static final int umeng_socialize_shareboard_item_background = 2130837659;
        public static final int umeng_socialize_sidebar_normal = 2130837660;
        public static final int umeng_socialize_sidebar_selected = 2130837661;
        public static final int umeng_socialize_sidebar_selector = 2130837662;
        public static final int umeng_socialize_sina_off = 2130837663;
        public static final int umeng_socialize_sina_on = 2130837664;
        public static final int umeng_socialize_sms_off = 2130837665;
        public static final int umeng_socialize_sms_on = 2130837666;
        public static final int umeng_socialize_switchimage_choose = 2130837667;
        public static final int umeng_socialize_switchimage_unchoose = 2130837668;
        public static final int umeng_socialize_title_back_bt = 2130837669;
        public static final int umeng_socialize_title_back_bt_normal = 2130837670;
        public static final int umeng_socialize_title_back_bt_selected = 2130837671;
        public static final int umeng_socialize_title_right_bt = 2130837672;
        public static final int umeng_socialize_title_right_bt_normal = 2130837673;
        public static final int umeng_socialize_title_right_bt_selected = 2130837674;
        public static final int umeng_socialize_title_tab_button_left = 2130837675;
        public static final int umeng_socialize_title_tab_button_right = 2130837676;
        public static final int umeng_socialize_title_tab_left_normal = 2130837677;
        public static final int umeng_socialize_title_tab_left_pressed = 2130837678;
        public static final int umeng_socialize_title_tab_right_normal = 2130837679;
        public static final int umeng_socialize_title_tab_right_pressed = 2130837680;
        public static final int umeng_socialize_twitter = 2130837681;
        public static final int umeng_socialize_tx_off = 2130837682;
        public static final int umeng_socialize_tx_on = 2130837683;
        public static final int umeng_socialize_wechat = 2130837684;
        public static final int umeng_socialize_wechat_gray = 2130837685;
        public static final int umeng_socialize_window_shadow_pad = 2130837686;
        public static final int umeng_socialize_wxcircle = 2130837687;
        public static final int umeng_socialize_wxcircle_gray = 2130837688;
        public static final int umeng_socialize_x_button = 2130837689;
        public static final int umeng_socialize_yixin = 2130837690;
        public static final int umeng_socialize_yixin_circle = 2130837691;
        public static final int umeng_socialize_yixin_circle_gray = 2130837692;
        public static final int umeng_socialize_yixin_gray = 2130837693;
    }

    /**
     * View ids. Unlike drawable and layout, their values do not follow listing order. The group
     * spans 2131427328, held by textView_small_about, to 2131427767, held by action_settings.
     * Names are sorted by exact characters, so every capitalised name, from AlipayTitle to
     * TextView_text_loginalert, comes before about_setting.
     */
    public static final class id {
        /**
         * AlipayTitle is 2131427446. By value it is followed by btn_refresh at 2131427447 and
         * download_icon at 2131427448, names that sit far from it in the listing.
         */
        public static final int AlipayTitle = 2131427446;
        public static final int CheckBox_auto_refresh_strans = 2131427425;
        public static final int CheckBox_auto_refresh_strans_frag = 2131427483;
        public static final int CheckBox_resultview_favorite = 2131427601;
        public static final int ImageViewRequest_inputPanel_strans = 2131427422;
        public static final int ImageView_button_recorder = 2131427344;
        public static final int ImageView_player = 2131427338;
        public static final int ImageView_requestPanel_result = 2131427612;
        public static final int ImageView_resultPanel_result = 2131427603;
        public static final int ImageView_resultview_orin = 2131427611;
        public static final int TextView_1_player = 2131427339;
        public static final int TextView_button_recorder = 2131427345;
        public static final int TextView_charge_trans = 2131427511;
        public static final int TextView_clear_trans = 2131427514;
        public static final int TextView_counter_recorder = 2131427346;
        public static final int TextView_current_charge = 2131427350;
        public static final int TextView_current_trans = 2131427510;
        public static final int TextView_hint_his = 2131427472;
        public static final int TextView_hint_ok_his = 2131427473;
        public static final int TextView_mail_account = 2131427392;
        public static final int TextView_mobile_account = 2131427396;
        public static final int TextView_name_account = 2131427394;
        public static final int TextView_term_loginalert = 2131427481;
        public static final int TextView_text_counter = 2131427513;
        public static final int TextView_text_favorite = 2131427401;
        public static final int TextView_text_his = 2131427476;
        public static final int TextView_text_loginalert = 2131427478;
        /**
         * about_setting (2131427506) and about_setting_icon (2131427507) are consecutive, like the
         * other _setting and _setting_icon pairs in this group.
         */
        public static final int about_setting = 2131427506;
        public static final int about_setting_icon = 2131427507;
        public static final int account_divider = 2131427494;
        public static final int account_setting = 2131427492;
        public static final int account_setting_icon = 2131427493;
        /**
         * action_settings, 2131427767, is the largest value in id. string.action_settings is a
         * separate value, 2131230886.
         */
        public static final int action_settings = 2131427767;
        public static final int advice_setting = 2131427500;
        public static final int advice_setting_icon = 2131427501;
        public static final int app_logo = 2131427519;
        public static final int app_logo_province = 2131427520;
        /**
         * app_name here is 2131427521, while string.app_name is 2131230820.
         */
        public static final int app_name = 2131427521;
        public static final int app_name_title = 2131427518;
        public static final int app_need_size = 2131427524;
        public static final int app_progress = 2131427525;
        public static final int app_size = 2131427523;
        public static final int app_version = 2131427522;
        /**
         * The three btn_*_image_edit ids are not consecutive. btn_help is 2131427360 and
         * btn_cancel is 2131427361, then title_text_image_edit holds 2131427362 before btn_ok at
         * 2131427363.
         */
        public static final int btn_cancel_image_edit = 2131427361;
        public static final int btn_help_image_edit = 2131427360;
        public static final int btn_ok_image_edit = 2131427363;
        public static final int btn_refresh = 2131427447;
        public static final int buttonPanel_resultview = 2131427597;
        public static final int buttonPlayRequest_inputPanel_strans = 2131427420;
        public static final int buttonRecord_inputPanel_strans = 2131427423;
        public static final int buttonT_buttonPanel_inputPanel_strans = 2131427429;
        public static final int buttonT_buttonPanel_inputPanel_trans = 2131427515;
        public static final int button_abandon_inputPanel_strans = 2131427428;
        public static final int button_advice = 2131427334;
        public static final int button_clean_file = 2131427356;
        public static final int button_in_file = 2131427355;
        public static final int button_login_login = 2131427370;
        public static final int button_login_loginalert = 2131427480;
        public static final int button_login_setting = 2131427488;
        public static final int button_modify_modifypwd = 2131427384;
        public static final int button_modifyprofile_modifyprofile = 2131427389;
        public static final int button_out_file = 2131427354;
        public static final int button_pwdreset_login = 2131427371;
        public static final int button_refresh_strans_frag = 2131427484;
        public static final int button_register_login = 2131427372;
        public static final int button_register_loginalert = 2131427479;
        public static final int button_register_register = 2131427409;
        public static final int button_register_setting = 2131427487;
        public static final int button_reject_inputPanel_strans = 2131427427;
        public static final int button_reset_resetpwd = 2131427412;
        public static final int button_resultview_screen = 2131427600;
        public static final int button_resultview_send = 2131427599;
        public static final int button_send_recorder = 2131427347;
        public static final int button_trash_inputPanel_strans = 2131427426;
        public static final int button_tregister_login = 2131427440;
        public static final int button_tregister_pass = 2131427439;
        public static final int cancelBtn = 2131427621;
        public static final int charge_btn_charge_one = 2131427352;
        public static final int clean_divider = 2131427497;
        public static final int clean_setting = 2131427495;
        public static final int clean_setting_icon = 2131427496;
        public static final int click_down = 2131427537;
        public static final int click_down_img = 2131427538;
        public static final int click_upload = 2131427526;
        public static final int close = 2131427565;
        public static final int com_facebook_login_activity_progress_bar = 2131427703;
        public static final int contentBtnLayout = 2131427620;
        public static final int contentEdit = 2131427628;
        public static final int contentLayout = 2131427619;
        public static final int count_item_ib = 2131427568;
        public static final int dialog_button_group = 2131427457;
        public static final int dialog_content_view = 2131427456;
        public static final int dialog_divider = 2131427454;
        public static final int dialog_message = 2131427455;
        public static final int dialog_split_v = 2131427459;
        public static final int dialog_title = 2131427453;
        public static final int down_click_linearLayout = 2131427532;
        public static final int downlaod_progress_horizontal = 2131427590;
        public static final int download_app_name = 2131427588;
        public static final int download_app_version = 2131427589;
        public static final int download_icon = 2131427448;
        public static final int download_layout = 2131427584;
        public static final int download_name = 2131427449;
        public static final int editTextInput_inputPanel_trans = 2131427512;
        public static final int editTextRequest_inputPanel_strans = 2131427421;
        public static final int editTextResult_inputPanel_strans = 2131427424;
        public static final int editText_advice = 2131427332;
        public static final int editText_contact_advice = 2131427333;
        public static final int editText_id_login = 2131427368;
        public static final int editText_id_tregister = 2131427438;
        public static final int editText_mail_modifyprofile = 2131427386;
        public static final int editText_mail_register = 2131427404;
        public static final int editText_mail_resetpwd = 2131427411;
        public static final int editText_mobile_modifyprofile = 2131427388;
        public static final int editText_mobile_register = 2131427406;
        public static final int editText_name_modifyprofile = 2131427387;
        public static final int editText_name_register = 2131427405;
        public static final int editText_new_modifypwd = 2131427382;
        public static final int editText_newnew_modifypwd = 2131427383;
        public static final int editText_old_modifypwd = 2131427381;
        public static final int editText_password_login = 2131427369;
        public static final int editText_pwd_register = 2131427407;
        public static final int editText_pwdpwd_register = 2131427408;
        public static final int favorite_discovery = 2131427465;
        public static final int favorite_discovery_divider = 2131427467;
        public static final int favorite_discovery_icon = 2131427466;
        /**
         * The six fragment_ ids fill 2131427373 through 2131427378, with login_alert lowest and
         * setting highest. Several of them share names with layout fields, such as
         * layout.fragment_discovery at 2130903072, and a view id and a layout id of the same name
         * are different numbers.
         */
        public static final int fragment_discovery = 2131427377;
        public static final int fragment_history = 2131427376;
        public static final int fragment_login_alert = 2131427373;
        public static final int fragment_setting = 2131427378;
        public static final int fragment_stranslate = 2131427375;
        public static final int fragment_translate = 2131427374;
        public static final int gridview_album_grid = 2131427336;
        public static final int gridview_button_screen = 2131427414;
        public static final int gridview_button_social = 2131427434;
        public static final int gridview_button_trans = 2131427509;
        public static final int gridview_image_grid = 2131427366;
        public static final int half_textview = 2131427618;
        public static final int header = 2131427702;
        public static final int hint_his_divider = 2131427474;
        public static final int iconPanel_requestPanel_resultview = 2131427608;
        public static final int iconPanel_resultPanel_resultview = 2131427602;
        public static final int image = 2131427569;
        public static final int imageButton_resultview_play_orin = 2131427609;
        public static final int imageButton_resultview_play_result = 2131427605;
        public static final int imageFrame_image_edit = 2131427357;
        public static final int imageView_image_edit = 2131427359;
        public static final int imageView_image_screen = 2131427364;
        public static final int image_item_ib = 2131427566;
        public static final int indicator = 2131427379;
        public static final int itemImage_grid = 2131427613;
        public static final int itemText_grid = 2131427614;
        public static final int left_btn = 2131427632;
        public static final int left_button = 2131427458;
        public static final int listView = 2131427670;
        public static final int listView_detail_sample = 2131427418;
        public static final int listView_favorite = 2131427400;
        public static final int listView_his = 2131427475;
        public static final int listView_title_sample = 2131427417;
        public static final int login_setting = 2131427486;
        public static final int logout_account = 2131427398;
        public static final int m_background = 2131427517;
        public static final int mail_account = 2131427391;
        public static final int mainView = 2131427444;
        public static final int manage_app = 2131427534;
        public static final int maybe = 2131427539;
        public static final int maybe_list = 2131427540;
        public static final int mobile_account = 2131427395;
        public static final int modifypwd_account = 2131427397;
        public static final int name_account = 2131427393;
        public static final int name_item_ib = 2131427567;
        public static final int next_time = 2131427536;
        public static final int notification_background = 2131427570;
        public static final int notification_diffsize = 2131427581;
        public static final int notification_fullsize = 2131427580;
        public static final int notification_icon = 2131427572;
        public static final int notification_layout = 2131427571;
        public static final int notification_name = 2131427574;
        public static final int notification_right = 2131427575;
        public static final int notification_right_left = 2131427576;
        public static final int notification_right_top_left = 2131427577;
        public static final int notification_right_under_left = 2131427579;
        public static final int notification_title = 2131427573;
        public static final int notification_update_icon = 2131427582;
        public static final int notification_update_text = 2131427583;
        public static final int notification_version = 2131427578;
        public static final int operationFrame_image_edit = 2131427358;
        public static final int other_operation = 2131427533;
        /**
         * The five platform_btn ids are consecutive. Each value is 2131427622 plus the suffix
         * minus one, so platform_btn4 is 2131427625.
         */
        public static final int platform_btn1 = 2131427622;
        public static final int platform_btn2 = 2131427623;
        public static final int platform_btn3 = 2131427624;
        public static final int platform_btn4 = 2131427625;
        public static final int platform_btn5 = 2131427626;
        public static final int play_player = 2131427337;
        public static final int profile_divider = 2131427491;
        public static final int profile_setting = 2131427489;
        public static final int profile_setting_icon = 2131427490;
        public static final int progressBar1 = 2131427443;
        public static final int progress_bar_parent = 2131427713;
        public static final int pull_to_refresh_image = 2131427738;
        public static final int pull_to_refresh_progress = 2131427737;
        public static final int pull_to_refresh_text = 2131427739;
        public static final int pull_to_refresh_updated_at = 2131427740;
        public static final int radioGroup_fee = 2131427351;
        /**
         * The four numbered recommendation sets interleave by value in steps of six. For set n,
         * recommend_lin is 2131427541 + 6(n - 1), and recommend_logo, rec_install, recommend_pro,
         * status and recommend follow at +1 to +5. For n = 3 that gives recommend_lin3 =
         * 2131427553 and recommend3 = 2131427558, matching the fields below.
         */
        public static final int rec_install1 = 2131427543;
        public static final int rec_install2 = 2131427549;
        public static final int rec_install3 = 2131427555;
        public static final int rec_install4 = 2131427561;
        public static final int recommend1 = 2131427546;
        public static final int recommend2 = 2131427552;
        public static final int recommend3 = 2131427558;
        public static final int recommend4 = 2131427564;
        public static final int recommend_lin1 = 2131427541;
        public static final int recommend_lin2 = 2131427547;
        public static final int recommend_lin3 = 2131427553;
        public static final int recommend_lin4 = 2131427559;
        public static final int recommend_logo1 = 2131427542;
        public static final int recommend_logo2 = 2131427548;
        public static final int recommend_logo3 = 2131427554;
        public static final int recommend_logo4 = 2131427560;
        public static final int recommend_pro1 = 2131427544;
        public static final int recommend_pro2 = 2131427550;
        public static final int recommend_pro3 = 2131427556;
        public static final int recommend_pro4 = 2131427562;
        public static final int record_recorder = 2131427343;
        public static final int requestPanel_resultview = 2131427607;
        public static final int resultPanel_resultview = 2131427604;
        public static final int result_his = 2131427516;
        public static final int result_result = 2131427442;
        public static final int right_btn = 2131427634;
        public static final int right_button = 2131427460;
        public static final int sample_discovery = 2131427463;
        public static final int sample_discovery_icon = 2131427464;
        public static final int screen_snapshot_imageview = 2131427615;
        public static final int scrshot_previewImg = 2131427616;
        public static final int search_text = 2131427669;
        public static final int section = 2131427666;
        public static final int seekBar_audio = 2131427340;
        public static final int sendBtn = 2131427627;
        public static final int setup_app_name = 2131427592;
        public static final int setup_app_version = 2131427593;
        public static final int setup_icon = 2131427595;
        public static final int setup_layout = 2131427591;
        public static final int setup_message = 2131427594;
        public static final int setup_text = 2131427596;
        public static final int share_item_icon = 2131427630;
        public static final int share_item_name = 2131427631;
        public static final int share_list = 2131427629;
        public static final int slideBar = 2131427671;
        public static final int snsshare_discovery = 2131427468;
        public static final int snsshare_discovery_divider = 2131427470;
        public static final int snsshare_discovery_icon = 2131427469;
        /**
         * status, status_img and status_txt are 2131427585 through 2131427587 and are separate
         * from status1 to status4, which belong to the recommendation sets.
         */
        public static final int status = 2131427585;
        public static final int status1 = 2131427545;
        public static final int status2 = 2131427551;
        public static final int status3 = 2131427557;
        public static final int status4 = 2131427563;
        public static final int status_img = 2131427586;
        public static final int status_txt = 2131427587;
        public static final int term_setting = 2131427498;
        public static final int term_setting_icon = 2131427499;
        public static final int textView_about_about = 2131427330;
        public static final int textView_big_about = 2131427329;
        public static final int textView_big_start = 2131427436;
        public static final int textView_favorite = 2131427461;
        public static final int textView_hint_charge = 2131427349;
        public static final int textView_hint_recorder = 2131427342;
        public static final int textView_hint_register = 2131427403;
        public static final int textView_hint_social = 2131427433;
        public static final int textView_hint_tregister = 2131427437;
        public static final int textView_resultview_datetime = 2131427598;
        public static final int textView_resultview_orin = 2131427610;
        public static final int textView_resultview_result = 2131427606;
        /**
         * textView_small_about (2131427328), textView_big_about (2131427329) and
         * textView_about_about (2131427330) open the id range in that order by value.
         */
        public static final int textView_small_about = 2131427328;
        public static final int textView_small_start = 2131427435;
        public static final int textView_txt_full = 2131427415;
        /**
         * title is 2131427667 here, while drawable.title is 2130837574.
         */
        public static final int title = 2131427667;
        /**
         * Many title_ ids share names with string fields. title_advice is 2131427331 here and
         * 2131230905 in string, so each must be taken from its own nested class.
         */
        public static final int title_advice = 2131427331;
        public static final int title_album_grid = 2131427335;
        public static final int title_charge_one = 2131427348;
        public static final int title_discovery = 2131427462;
        public static final int title_favorite = 2131427399;
        public static final int title_file = 2131427353;
        public static final int title_history = 2131427471;
        public static final int title_image_grid = 2131427365;
        public static final int title_login = 2131427367;
        public static final int title_loginalert = 2131427477;
        public static final int title_modifyprofile = 2131427385;
        public static final int title_modifypwd = 2131427380;
        public static final int title_myaccount = 2131427390;
        public static final int title_recorder = 2131427341;
        public static final int title_register = 2131427402;
        public static final int title_resetpwd = 2131427410;
        public static final int title_result = 2131427441;
        public static final int title_sample = 2131427416;
        public static final int title_screen = 2131427413;
        public static final int title_setting = 2131427485;
        public static final int title_social = 2131427432;
        public static final int title_strans = 2131427419;
        public static final int title_strans_frag = 2131427482;
        public static final int title_text = 2131427633;
        public static final int title_text_image_edit = 2131427362;
        public static final int title_translate = 2131427508;
        public static final int title_webview = 2131427430;
        public static final int toolbar_layout = 2131427617;
        /**
         * The umeng_socialize_ ids take values from 2131427635 to 2131427766 but are listed by
         * name. Neighbours in the source need not be neighbours by value: alert_body is
         * 2131427674, alert_footer 2131427675 and alert_button 2131427676.
         */
        public static final int umeng_socialize_action_comment_im = 2131427651;
        public static final int umeng_socialize_action_comment_tv = 2131427652;
        public static final int umeng_socialize_action_like_tv = 2131427656;
        public static final int umeng_socialize_action_pv_im = 2131427664;
        public static final int umeng_socialize_action_pv_tv = 2131427665;
        public static final int umeng_socialize_action_share_im = 2131427659;
        public static final int umeng_socialize_action_share_tv = 2131427660;
        public static final int umeng_socialize_action_user_center_im = 2131427662;
        public static final int umeng_socialize_action_user_center_tv = 2131427663;
        public static final int umeng_socialize_alert_body = 2131427674;
        public static final int umeng_socialize_alert_button = 2131427676;
        public static final int umeng_socialize_alert_footer = 2131427675;
        public static final int umeng_socialize_avatar_imv = 2131427640;
        public static final int umeng_socialize_bind_cancel = 2131427683;
        public static final int umeng_socialize_bind_douban = 2131427681;
        public static final int umeng_socialize_bind_no_tip = 2131427682;
        public static final int umeng_socialize_bind_qzone = 2131427677;
        public static final int umeng_socialize_bind_renren = 2131427680;
        public static final int umeng_socialize_bind_sina = 2131427679;
        public static final int umeng_socialize_bind_tel = 2131427678;
        public static final int umeng_socialize_comment_avatar = 2131427686;
        public static final int umeng_socialize_comment_bt = 2131427650;
        /**
         * umeng_socialize_comment_item is 2131427684 as a view id and 2130903105 as a layout.
         */
        public static final int umeng_socialize_comment_item = 2131427684;
        public static final int umeng_socialize_comment_item_content = 2131427688;
        public static final int umeng_socialize_comment_item_has_location = 2131427690;
        public static final int umeng_socialize_comment_item_name = 2131427687;
        public static final int umeng_socialize_comment_item_profile_gp = 2131427685;
        public static final int umeng_socialize_comment_item_time = 2131427689;
        public static final int umeng_socialize_comment_list = 2131427700;
        public static final int umeng_socialize_comment_list_progress = 2131427701;
        public static final int umeng_socialize_comment_more_root = 2131427694;
        public static final int umeng_socialize_comment_write = 2131427699;
        public static final int umeng_socialize_content = 2131427695;
        /**
         * This is the view-id value of umeng_socialize_divider, 2131427766; the colour and style
         * fields of the same name differ.
         */
        public static final int umeng_socialize_divider = 2131427766;
        public static final int umeng_socialize_first_area = 2131427706;
        public static final int umeng_socialize_first_area_title = 2131427705;
        public static final int umeng_socialize_follow = 2131427711;
        public static final int umeng_socialize_follow_check = 2131427712;
        public static final int umeng_socialize_follow_layout = 2131427728;
        public static final int umeng_socialize_full_alert_dialog_divider = 2131427709;
        public static final int umeng_socialize_full_alert_dialog_item_icon = 2131427642;
        public static final int umeng_socialize_full_alert_dialog_item_status = 2131427644;
        public static final int umeng_socialize_full_alert_dialog_item_text = 2131427643;
        public static final int umeng_socialize_funcation_area = 2131427649;
        public static final int umeng_socialize_ic = 2131427754;
        public static final int umeng_socialize_icon = 2131427763;
        public static final int umeng_socialize_info = 2131427693;
        public static final int umeng_socialize_like_bt = 2131427653;
        public static final int umeng_socialize_like_bt_progress = 2131427657;
        public static final int umeng_socialize_like_bt_show = 2131427654;
        public static final int umeng_socialize_like_icon = 2131427655;
        public static final int umeng_socialize_line_edit = 2131427698;
        public static final int umeng_socialize_line_serach = 2131427668;
        public static final int umeng_socialize_list_fds = 2131427637;
        public static final int umeng_socialize_list_fds_root = 2131427639;
        public static final int umeng_socialize_list_progress = 2131427638;
        public static final int umeng_socialize_list_recently_fds_root = 2131427636;
        public static final int umeng_socialize_load_error = 2131427752;
        public static final int umeng_socialize_location_ic = 2131427718;
        public static final int umeng_socialize_location_progressbar = 2131427719;
        public static final int umeng_socialize_loginAddr = 2131427759;
        public static final int umeng_socialize_loginButton = 2131427758;
        public static final int umeng_socialize_loginNm = 2131427756;
        public static final int umeng_socialize_login_switch = 2131427757;
        public static final int umeng_socialize_map = 2131427691;
        public static final int umeng_socialize_map_invisable = 2131427692;
        public static final int umeng_socialize_msg = 2131427764;
        public static final int umeng_socialize_pb = 2131427697;
        public static final int umeng_socialize_platforms_lv = 2131427647;
        public static final int umeng_socialize_platforms_lv_second = 2131427648;
        public static final int umeng_socialize_post_comment_bottom_area = 2131427715;
        public static final int umeng_socialize_post_comment_edittext = 2131427721;
        public static final int umeng_socialize_post_comment_fetch_img = 2131427722;
        public static final int umeng_socialize_post_comment_location = 2131427716;
        public static final int umeng_socialize_post_comment_previewImg = 2131427717;
        public static final int umeng_socialize_post_comment_titlebar = 2131427714;
        public static final int umeng_socialize_post_cws_ic = 2131427723;
        public static final int umeng_socialize_post_cws_selected = 2131427724;
        public static final int umeng_socialize_post_fetch_image = 2131427736;
        public static final int umeng_socialize_post_ws_area = 2131427720;
        public static final int umeng_socialize_progress = 2131427672;
        public static final int umeng_socialize_second_area = 2131427708;
        public static final int umeng_socialize_second_area_title = 2131427707;
        public static final int umeng_socialize_share_area = 2131427760;
        public static final int umeng_socialize_share_at = 2131427730;
        public static final int umeng_socialize_share_bottom_area = 2131427727;
        public static final int umeng_socialize_share_bt = 2131427658;
        public static final int umeng_socialize_share_config_area = 2131427762;
        public static final int umeng_socialize_share_edittext = 2131427734;
        public static final int umeng_socialize_share_info = 2131427646;
        public static final int umeng_socialize_share_location = 2131427729;
        public static final int umeng_socialize_share_previewImg = 2131427731;
        public static final int umeng_socialize_share_previewImg_progressbar = 2131427733;
        public static final int umeng_socialize_share_previewImg_remove = 2131427732;
        public static final int umeng_socialize_share_root = 2131427725;
        public static final int umeng_socialize_share_titlebar = 2131427726;
        public static final int umeng_socialize_share_tv = 2131427761;
        public static final int umeng_socialize_share_word_num = 2131427735;
        public static final int umeng_socialize_shareboard_image = 2131427741;
        public static final int umeng_socialize_shareboard_pltform_name = 2131427742;
        public static final int umeng_socialize_spinner_img = 2131427743;
        public static final int umeng_socialize_spinner_txt = 2131427744;
        public static final int umeng_socialize_switcher = 2131427635;
        public static final int umeng_socialize_text = 2131427696;
        public static final int umeng_socialize_text_view = 2131427641;
        public static final int umeng_socialize_tipinfo = 2131427673;
        public static final int umeng_socialize_title = 2131427645;
        public static final int umeng_socialize_title_bar_leftBt = 2131427745;
        public static final int umeng_socialize_title_bar_middleTv = 2131427746;
        public static final int umeng_socialize_title_bar_middle_tab = 2131427747;
        public static final int umeng_socialize_title_bar_rightBt = 2131427750;
        public static final int umeng_socialize_title_bar_rightBt_progress = 2131427751;
        public static final int umeng_socialize_title_middle_left = 2131427748;
        public static final int umeng_socialize_title_middle_right = 2131427749;
        public static final int umeng_socialize_title_tv = 2131427755;
        public static final int umeng_socialize_titlebar = 2131427710;
        public static final int umeng_socialize_toggle = 2131427765;
        public static final int umeng_socialize_ucenter_info = 2131427753;
        public static final int umeng_socialize_user_center_bt = 2131427661;
        /**
         * umeng_xp_ScrollView (2131427704) sorts after every umeng_socialize_ id because x follows
         * s.
         */
        public static final int umeng_xp_ScrollView = 2131427704;
        public static final int update = 2131427528;
        public static final int update_msg = 2131427529;
        public static final int update_msg1 = 2131427530;
        public static final int update_msg2 = 2131427531;
        /**
         * The three update_notification_ ids are numbered in reverse of their listing:
         * progresstext 2131427450, progressblock 2131427451, progressbar 2131427452.
         */
        public static final int update_notification_progressbar = 2131427452;
        public static final int update_notification_progressblock = 2131427451;
        public static final int update_notification_progresstext = 2131427450;
        /**
         * The update_setting ids run setting 2131427502, icon 2131427503, version 2131427504 and
         * behind_icon 2131427505, so behind_icon is last by value though listed second.
         */
        public static final int update_setting = 2131427502;
        public static final int update_setting_behind_icon = 2131427505;
        public static final int update_setting_icon = 2131427503;
        public static final int update_setting_version = 2131427504;
        public static final int upload_status = 2131427527;
        public static final int webView = 2131427445;
        public static final int webView_webview = 2131427431;
        /**
         * wifi_download is last by name but holds 2131427535, well inside the range.
         */
        public static final int wifi_download = 2131427535;
    }

    /**
     * Layout ids rising by one per line, from 2130903040 for activity_about to 2130903124 for
     * umeng_socialize_ucenter_platform_item. A field's value is 2130903040 plus its zero-based
     * position, so activity_main, eleven places down, is 2130903051.
     */
    public static final class layout {
        public static final int activity_about = 2130903040;
        public static final int activity_advice = 2130903041;
        public static final int activity_album_grid = 2130903042;
        public static final int activity_audio_player = 2130903043;
        public static final int activity_audio_recorder = 2130903044;
        public static final int activity_charge_phase_one = 2130903045;
        public static final int activity_file = 2130903046;
        public static final int activity_image_edit = 2130903047;
        public static final int activity_image_full_screen = 2130903048;
        public static final int activity_image_grid = 2130903049;
        public static final int activity_login = 2130903050;
        public static final int activity_main = 2130903051;
        public static final int activity_modify_password = 2130903052;
        public static final int activity_modify_profile = 2130903053;
        public static final int activity_my_account = 2130903054;
        public static final int activity_my_favorite = 2130903055;
        public static final int activity_register = 2130903056;
        public static final int activity_reset_password = 2130903057;
        public static final int activity_result_full_screen = 2130903058;
        public static final int activity_sample_translate = 2130903059;
        public static final int activity_service_translate = 2130903060;
        public static final int activity_simple_webview = 2130903061;
        public static final int activity_social_share = 2130903062;
        public static final int activity_start = 2130903063;
        public static final int activity_test_register = 2130903064;
        public static final int activity_translate_result = 2130903065;
        public static final int activity_translate_send = 2130903066;
        /**
         * alipay (2130903067) and alipay_title (2130903068) are consecutive, like every
         * neighbouring pair in this group.
         */
        public static final int alipay = 2130903067;
        public static final int alipay_title = 2130903068;
        public static final int app_download_notification = 2130903069;
        public static final int dialog_alert = 2130903070;
        public static final int favorite_item = 2130903071;
        /**
         * layout.fragment_discovery is 2130903072. id.fragment_discovery, 2131427377, is a
         * different number under the same name.
         */
        public static final int fragment_discovery = 2130903072;
        public static final int fragment_history = 2130903073;
        public static final int fragment_login_alert = 2130903074;
        public static final int fragment_service_translate = 2130903075;
        public static final int fragment_setting = 2130903076;
        public static final int fragment_translate = 2130903077;
        public static final int history_item = 2130903078;
        public static final int increment_popup_dialog = 2130903079;
        public static final int item_image_bucket = 2130903080;
        public static final int item_image_grid = 2130903081;
        /**
         * notification (2130903082) and notification_inc (2130903083) are layouts. The many
         * notification_ names in id are view ids with unrelated values.
         */
        public static final int notification = 2130903082;
        public static final int notification_inc = 2130903083;
        public static final int result_view = 2130903084;
        public static final int screen_grid_item = 2130903085;
        public static final int shake_umeng_socialize_scrshot_snapshot = 2130903086;
        public static final int shake_umeng_socialize_share_dlg = 2130903087;
        public static final int share_popup = 2130903088;
        public static final int share_popup_item = 2130903089;
        public static final int title_view = 2130903090;
        /**
         * The umeng_bak_ layouts, 2130903091 through 2130903094, sort before the umeng_socialize_
         * layouts because b precedes s.
         */
        public static final int umeng_bak_at_list = 2130903091;
        public static final int umeng_bak_at_list_item = 2130903092;
        public static final int umeng_bak_platform_item_simple = 2130903093;
        public static final int umeng_bak_platform_selector_dialog = 2130903094;
        public static final int umeng_socialize_actionbar = 2130903095;
        public static final int umeng_socialize_at_item = 2130903096;
        public static final int umeng_socialize_at_overlay = 2130903097;
        public static final int umeng_socialize_at_view = 2130903098;
        public static final int umeng_socialize_base_alert_dialog = 2130903099;
        public static final int umeng_socialize_base_alert_dialog_button = 2130903100;
        public static final int umeng_socialize_bind_select_dialog = 2130903101;
        public static final int umeng_socialize_comment_content = 2130903102;
        public static final int umeng_socialize_comment_detail = 2130903103;
        public static final int umeng_socialize_comment_detail_nomap = 2130903104;
        /**
         * umeng_socialize_comment_item here is 2130903105, while id.umeng_socialize_comment_item
         * is 2131427684.
         */
        public static final int umeng_socialize_comment_item = 2130903105;
        public static final int umeng_socialize_comment_more = 2130903106;
        public static final int umeng_socialize_comment_view = 2130903107;
        public static final int umeng_socialize_composer_header = 2130903108;
        public static final int umeng_socialize_facebook_login_activity_layout = 2130903109;
        public static final int umeng_socialize_failed_load_page = 2130903110;
        public static final int umeng_socialize_full_alert_dialog = 2130903111;
        public static final int umeng_socialize_full_alert_dialog_item = 2130903112;
        public static final int umeng_socialize_full_curtain = 2130903113;
        public static final int umeng_socialize_oauth_dialog = 2130903114;
        public static final int umeng_socialize_post_comment = 2130903115;
        public static final int umeng_socialize_post_comment_platform = 2130903116;
        public static final int umeng_socialize_post_share = 2130903117;
        public static final int umeng_socialize_pull_to_refresh_header = 2130903118;
        public static final int umeng_socialize_shareboard_item = 2130903119;
        public static final int umeng_socialize_simple_spinner_item = 2130903120;
        public static final int umeng_socialize_titile_bar = 2130903121;
        public static final int umeng_socialize_titile_bar_comment = 2130903122;
        public static final int umeng_socialize_ucenter = 2130903123;
        public static final int umeng_socialize_ucenter_platform_item = 2130903124;
    }

    /**
     * Screen ids rising by one per line, from 2131361792 for about to 2131361821 for
     * translate_send: thirty names, thirty values, no gap.
     */
    public static final class screen {
        public static final int about = 2131361792;
        public static final int advice = 2131361793;
        public static final int album_grid = 2131361794;
        public static final int audio_player = 2131361795;
        public static final int audio_recorder = 2131361796;
        public static final int charge_phase_one = 2131361797;
        public static final int file = 2131361798;
        public static final int image_edit = 2131361799;
        public static final int image_full_screen = 2131361800;
        public static final int image_grid = 2131361801;
        public static final int login = 2131361802;
        public static final int login_alert = 2131361803;
        /**
         * main is 2131361804, the thirteenth screen value: 2131361792 plus its zero-based position
         * of 12.
         */
        public static final int main = 2131361804;
        public static final int modify_password = 2131361805;
        public static final int modify_profile = 2131361806;
        public static final int my_account = 2131361807;
        public static final int my_favorite = 2131361808;
        public static final int proceeding = 2131361809;
        public static final int register = 2131361810;
        public static final int reset_password = 2131361811;
        public static final int result_full_screen = 2131361812;
        public static final int sample_translate = 2131361813;
        public static final int service_translate = 2131361814;
        public static final int sns_share = 2131361815;
        public static final int social_share = 2131361816;
        public static final int start = 2131361817;
        public static final int term_of = 2131361818;
        public static final int test_register = 2131361819;
        public static final int translate_result = 2131361820;
        public static final int translate_send = 2131361821;
    }

    /**
     * Two raw resource ids, network at 2131034112 and shake_sound at 2131034113, consecutive and
     * in listing order.
     */
    public static final class raw {
        public static final int network = 2131034112;
        public static final int shake_sound = 2131034113;
    }

    /**
     * String ids spanning 2131230720 to 2131230981. As with id, the listing is by name and the
     * values are scattered across it, though many prefixes still hold consecutive runs that are
     * traced at their first entries below.
     */
    public static final class string {
        /**
         * string.action_settings is 2131230886, while id.action_settings is 2131427767.
         */
        public static final int action_settings = 2131230886;
        /**
         * The activity_account_ strings fill 2131230844 through 2131230848. By value the order is
         * mail, name, mobile, pwd, logout, which differs from the listing.
         */
        public static final int activity_account_logout_title = 2131230848;
        public static final int activity_account_mail_title = 2131230844;
        public static final int activity_account_mobile_title = 2131230846;
        public static final int activity_account_name_title = 2131230845;
        public static final int activity_account_pwd_title = 2131230847;
        /**
         * The activity_advice_ strings run content_hint 2131230821, contact_hint 822, but_send
         * 823, toast_content_empty 824 and toast_ok 825.
         */
        public static final int activity_advice_but_send = 2131230823;
        public static final int activity_advice_contact_hint = 2131230822;
        public static final int activity_advice_content_hint = 2131230821;
        public static final int activity_advice_toast_content_empty = 2131230824;
        public static final int activity_advice_toast_ok = 2131230825;
        public static final int activity_charge_but_send = 2131230833;
        public static final int activity_charge_hint = 2131230832;
        public static final int activity_charge_txt_current = 2131230830;
        public static final int activity_charge_txt_value = 2131230831;
        public static final int activity_file_but_clean = 2131230870;
        public static final int activity_file_but_in = 2131230869;
        public static final int activity_file_but_out = 2131230868;
        public static final int activity_file_confirm_clean = 2131230834;
        public static final int activity_image_edit_but_cancel = 2131230875;
        public static final int activity_image_edit_but_help = 2131230878;
        public static final int activity_image_edit_but_ok = 2131230876;
        public static final int activity_image_edit_title = 2131230877;
        public static final int activity_login_but_forget = 2131230838;
        public static final int activity_login_but_login = 2131230837;
        public static final int activity_login_but_register = 2131230839;
        public static final int activity_login_pwd_hint = 2131230836;
        public static final int activity_login_usr_hint = 2131230835;
        public static final int activity_modify_but_modify = 2131230843;
        public static final int activity_modify_new_hint = 2131230841;
        public static final int activity_modify_newnew_hint = 2131230842;
        public static final int activity_modify_old_hint = 2131230840;
        public static final int activity_modifyprofile_but_modifyprofile = 2131230858;
        public static final int activity_player_playing = 2131230826;
        public static final int activity_player_toast_playing = 2131230827;
        public static final int activity_recorder_hint = 2131230829;
        public static final int activity_recorder_toast_recording = 2131230828;
        public static final int activity_register_but_register = 2131230855;
        public static final int activity_register_hint = 2131230849;
        public static final int activity_register_mail_title = 2131230850;
        public static final int activity_register_mobile_title = 2131230852;
        public static final int activity_register_name_title = 2131230851;
        public static final int activity_register_pwd_title = 2131230853;
        public static final int activity_register_pwdpwd_title = 2131230854;
        public static final int activity_resetpwd_but_send = 2131230857;
        public static final int activity_resetpwd_mail_hint = 2131230856;
        public static final int activity_setting_but_login = 2131230866;
        public static final int activity_setting_but_register = 2131230867;
        public static final int activity_setting_txt_about = 2131230865;
        public static final int activity_setting_txt_account = 2131230860;
        public static final int activity_setting_txt_advice = 2131230863;
        public static final int activity_setting_txt_clean = 2131230862;
        public static final int activity_setting_txt_profile = 2131230859;
        public static final int activity_setting_txt_term = 2131230861;
        public static final int activity_setting_txt_update = 2131230864;
        public static final int activity_social_hint = 2131230885;
        public static final int activity_tregister_but_pass = 2131230873;
        public static final int activity_tregister_but_start = 2131230874;
        public static final int activity_tregister_hint = 2131230871;
        public static final int activity_tregister_id_hint = 2131230872;
        /**
         * app_name is 2131230820, one below activity_advice_content_hint at 2131230821.
         * id.app_name is a separate value.
         */
        public static final int app_name = 2131230820;
        /**
         * The fourteen butt_txt_ strings fill 2131230935 through 2131230948 with no gap. ssend is
         * lowest, camera highest, and neither end matches the first or last name listed.
         */
        public static final int butt_txt_audio = 2131230937;
        public static final int butt_txt_camera = 2131230948;
        public static final int butt_txt_edit = 2131230943;
        public static final int butt_txt_help = 2131230947;
        public static final int butt_txt_modify = 2131230942;
        public static final int butt_txt_record = 2131230936;
        public static final int butt_txt_refresh = 2131230944;
        public static final int butt_txt_reset = 2131230939;
        public static final int butt_txt_resume = 2131230941;
        public static final int butt_txt_retract = 2131230946;
        public static final int butt_txt_send = 2131230940;
        public static final int butt_txt_spread = 2131230945;
        public static final int butt_txt_ssend = 2131230935;
        public static final int butt_txt_txt = 2131230938;
        public static final int cancel = 2131230809;
        public static final int cancel_install_alipay = 2131230816;
        public static final int cancel_install_msp = 2131230815;
        public static final int com_facebook_choose_friends = 2131230735;
        public static final int com_facebook_dialogloginactivity_ok_button = 2131230720;
        public static final int com_facebook_internet_permission_error_message = 2131230738;
        public static final int com_facebook_internet_permission_error_title = 2131230737;
        public static final int com_facebook_loading = 2131230806;
        public static final int com_facebook_loginview_cancel_action = 2131230726;
        public static final int com_facebook_loginview_log_in_button = 2131230722;
        public static final int com_facebook_loginview_log_out_action = 2131230725;
        public static final int com_facebook_loginview_log_out_button = 2131230721;
        public static final int com_facebook_loginview_logged_in_as = 2131230723;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131230724;
        public static final int com_facebook_logo_content_description = 2131230727;
        public static final int com_facebook_nearby = 2131230736;
        public static final int com_facebook_picker_done_button_text = 2131230734;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131230732;
        public static final int com_facebook_placepicker_subtitle_format = 2131230731;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131230733;
        public static final int com_facebook_requesterror_password_changed = 2131230741;
        public static final int com_facebook_requesterror_permissions = 2131230743;
        public static final int com_facebook_requesterror_reconnect = 2131230742;
        public static final int com_facebook_requesterror_relogin = 2131230740;
        public static final int com_facebook_requesterror_web_login = 2131230739;
        public static final int com_facebook_usersettingsfragment_log_in_button = 2131230728;
        public static final int com_facebook_usersettingsfragment_logged_in = 2131230729;
        public static final int com_facebook_usersettingsfragment_not_logged_in = 2131230730;
        /**
         * The seventeen common_ strings fill 2131230918 through 2131230934. By value ok comes
         * first, then cancel, must, option, help, exit, hint_pwd, the two network entries, the two
         * file_not_found entries and the six http_response entries.
         */
        public static final int common_cancel = 2131230919;
        public static final int common_exit = 2131230923;
        public static final int common_file_not_found = 2131230927;
        public static final int common_file_not_found_1 = 2131230928;
        public static final int common_help = 2131230922;
        public static final int common_hint_pwd = 2131230924;
        /**
         * The six common_http_response_ strings take 2131230929 through 2131230934 in the same
         * order as their name suffixes: suffix 501 maps to 2131230929, and each next suffix to the
         * next value. The suffix digits belong to the name only and are not the stored value.
         */
        public static final int common_http_response_501 = 2131230929;
        public static final int common_http_response_502 = 2131230930;
        public static final int common_http_response_503 = 2131230931;
        public static final int common_http_response_504 = 2131230932;
        public static final int common_http_response_505 = 2131230933;
        public static final int common_http_response_506 = 2131230934;
        public static final int common_must = 2131230920;
        public static final int common_network_not_connected = 2131230925;
        public static final int common_network_not_stable = 2131230926;
        public static final int common_ok = 2131230918;
        public static final int common_option = 2131230921;
        public static final int confirm_title = 2131230807;
        public static final int content_description_icon = 2131230810;
        public static final int download = 2131230813;
        public static final int download_fail = 2131230814;
        public static final int ensure = 2131230808;
        public static final int fragment_discovery_txt_favorite = 2131230883;
        public static final int fragment_discovery_txt_sample = 2131230882;
        public static final int fragment_discovery_txt_snsshare = 2131230884;
        public static final int fragment_history_hint = 2131230879;
        public static final int fragment_strans_but_refresh = 2131230881;
        public static final int fragment_strans_checkbox_auto_refresh = 2131230880;
        public static final int hello_world = 2131230887;
        public static final int install_alipay = 2131230819;
        public static final int install_msp = 2131230818;
        public static final int processing = 2131230812;
        /**
         * The pull_to_refresh_ strings run pull 2131230747, release 2131230748, refreshing
         * 2131230749 and tap 2131230750, so release is second by value though listed third.
         */
        public static final int pull_to_refresh_pull_label = 2131230747;
        public static final int pull_to_refresh_refreshing_label = 2131230749;
        public static final int pull_to_refresh_release_label = 2131230748;
        public static final int pull_to_refresh_tap_label = 2131230750;
        public static final int redo = 2131230817;
        public static final int refresh = 2131230811;
        /**
         * string_send_succeed (2131230949) is numbered before string_send_fail (2131230950), the
         * reverse of their listing.
         */
        public static final int string_send_fail = 2131230950;
        public static final int string_send_succeed = 2131230949;
        /**
         * tab_txt n holds 2131230888 plus n, so tab_txt2 is 2131230890.
         */
        public static final int tab_txt0 = 2131230888;
        public static final int tab_txt1 = 2131230889;
        public static final int tab_txt2 = 2131230890;
        public static final int tab_txt3 = 2131230891;
        /**
         * The plain title_ strings fill 2131230892 through 2131230917, and the title_activity_
         * strings fill 2131230951 through 2131230981. Both ranges are unbroken, but their names
         * interleave alphabetically in this listing.
         */
        public static final int title_about = 2131230906;
        public static final int title_activity_about = 2131230960;
        public static final int title_activity_advice = 2131230957;
        public static final int title_activity_album_grid = 2131230975;
        public static final int title_activity_audio_player = 2131230954;
        public static final int title_activity_audio_recorder = 2131230970;
        public static final int title_activity_audio_test = 2131230955;
        public static final int title_activity_charge_phase_one = 2131230965;
        public static final int title_activity_file = 2131230969;
        public static final int title_activity_image_edit = 2131230977;
        public static final int title_activity_image_full_screen = 2131230979;
        public static final int title_activity_image_grid = 2131230976;
        public static final int title_activity_login = 2131230953;
        public static final int title_activity_login_alert = 2131230971;
        public static final int title_activity_modify_password = 2131230964;
        public static final int title_activity_modify_profile = 2131230966;
        public static final int title_activity_my_account = 2131230961;
        public static final int title_activity_my_favorite = 2131230973;
        public static final int title_activity_register = 2131230958;
        public static final int title_activity_reset_password = 2131230963;
        public static final int title_activity_result_full_screen = 2131230951;
        public static final int title_activity_sample_translate = 2131230981;
        public static final int title_activity_service_login = 2131230967;
        public static final int title_activity_service_translate = 2131230968;
        public static final int title_activity_sns_share = 2131230972;
        public static final int title_activity_social_share = 2131230980;
        public static final int title_activity_sqlite_test = 2131230956;
        public static final int title_activity_start = 2131230952;
        public static final int title_activity_term_of_service = 2131230959;
        public static final int title_activity_test_register = 2131230974;
        public static final int title_activity_translate_result = 2131230962;
        public static final int title_activity_translate_send = 2131230978;
        public static final int title_advice = 2131230905;
        public static final int title_album_grid = 2131230913;
        public static final int title_charge_one = 2131230900;
        public static final int title_discovery = 2131230917;
        public static final int title_favorite = 2131230892;
        public static final int title_file = 2131230910;
        public static final int title_history = 2131230894;
        public static final int title_image_grid = 2131230914;
        public static final int title_login = 2131230898;
        public static final int title_modifyprofile = 2131230907;
        public static final int title_modifypwd = 2131230904;
        public static final int title_myaccount = 2131230901;
        public static final int title_recorder = 2131230912;
        public static final int title_register = 2131230902;
        public static final int title_resetpwd = 2131230903;
        public static final int title_result = 2131230897;
        public static final int title_sample = 2131230893;
        public static final int title_screen = 2131230911;
        public static final int title_setting = 2131230896;
        public static final int title_slogin = 2131230908;
        public static final int title_social_share = 2131230916;
        public static final int title_stranslate = 2131230909;
        public static final int title_stranslate_frag = 2131230915;
        public static final int title_term = 2131230899;
        public static final int title_translate = 2131230895;
        /**
         * umeng_example_home_btn_plus is 2131230799, one value below
         * umeng_socialize_text_waitting_share at 2131230800. That shows how this prefix's values
         * mix with the umeng_socialize_ strings.
         */
        public static final int umeng_example_home_btn_plus = 2131230799;
        public static final int umeng_socialize_back = 2131230754;
        public static final int umeng_socialize_cancel_btn_str = 2131230802;
        public static final int umeng_socialize_comment = 2131230752;
        public static final int umeng_socialize_comment_detail = 2131230753;
        public static final int umeng_socialize_content_hint = 2131230801;
        public static final int umeng_socialize_friends = 2131230756;
        public static final int umeng_socialize_img_des = 2131230804;
        public static final int umeng_socialize_laiwang_default_content = 2131230746;
        public static final int umeng_socialize_login = 2131230767;
        public static final int umeng_socialize_login_qq = 2131230766;
        public static final int umeng_socialize_msg_hor = 2131230762;
        public static final int umeng_socialize_msg_min = 2131230761;
        public static final int umeng_socialize_msg_sec = 2131230760;
        public static final int umeng_socialize_near_At = 2131230755;
        public static final int umeng_socialize_network_break_alert = 2131230751;
        public static final int umeng_socialize_send = 2131230757;
        public static final int umeng_socialize_send_btn_str = 2131230803;
        public static final int umeng_socialize_share = 2131230805;
        public static final int umeng_socialize_share_content = 2131230765;
        public static final int umeng_socialize_text_add_custom_platform = 2131230798;
        public static final int umeng_socialize_text_authorize = 2131230769;
        public static final int umeng_socialize_text_choose_account = 2131230768;
        public static final int umeng_socialize_text_comment_hint = 2131230773;
        /**
         * The eight _key strings form the run 2131230790 to 2131230797. By value the order is
         * tencent, sina, qq, qq_zone, renren, douban, weixin, weixin_circle.
         */
        public static final int umeng_socialize_text_douban_key = 2131230795;
        public static final int umeng_socialize_text_friend_list = 2131230774;
        public static final int umeng_socialize_text_laiwang_dynamic_key = 2131230745;
        public static final int umeng_socialize_text_laiwang_key = 2131230744;
        public static final int umeng_socialize_text_loading_message = 2131230789;
        public static final int umeng_socialize_text_login_fail = 2131230772;
        public static final int umeng_socialize_text_qq_key = 2131230792;
        public static final int umeng_socialize_text_qq_zone_key = 2131230793;
        public static final int umeng_socialize_text_renren_key = 2131230794;
        public static final int umeng_socialize_text_sina_key = 2131230791;
        public static final int umeng_socialize_text_tencent_key = 2131230790;
        public static final int umeng_socialize_text_tencent_no_connection = 2131230776;
        public static final int umeng_socialize_text_tencent_no_install = 2131230779;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131230777;
        public static final int umeng_socialize_text_tencent_version_no_match = 2131230778;
        public static final int umeng_socialize_text_ucenter = 2131230771;
        public static final int umeng_socialize_text_unauthorize = 2131230770;
        public static final int umeng_socialize_text_visitor = 2131230775;
        /**
         * The text_waitting strings take 2131230780 through 2131230788 in the order plain, weixin,
         * weixin_circle, yixin, yixin_circle, qq, qzone, redirect, message. waitting_share stands
         * apart at 2131230800.
         */
        public static final int umeng_socialize_text_waitting = 2131230780;
        public static final int umeng_socialize_text_waitting_message = 2131230788;
        public static final int umeng_socialize_text_waitting_qq = 2131230785;
        public static final int umeng_socialize_text_waitting_qzone = 2131230786;
        public static final int umeng_socialize_text_waitting_redirect = 2131230787;
        public static final int umeng_socialize_text_waitting_share = 2131230800;
        public static final int umeng_socialize_text_waitting_weixin = 2131230781;
        public static final int umeng_socialize_text_waitting_weixin_circle = 2131230782;
        public static final int umeng_socialize_text_waitting_yixin = 2131230783;
        public static final int umeng_socialize_text_waitting_yixin_circle = 2131230784;
        public static final int umeng_socialize_text_weixin_circle_key = 2131230797;
        public static final int umeng_socialize_text_weixin_key = 2131230796;
        public static final int umeng_socialize_tip_blacklist = 2131230758;
        public static final int umeng_socialize_tip_loginfailed = 2131230759;
        public static final int umeng_socialize_ucenter_login_title_guide = 2131230763;
        public static final int umeng_socialize_ucenter_login_title_platform = 2131230764;
    }

    /**
     * Style ids filling 2131099648 through 2131099690 with no gap: 43 names, 43 values. They are
     * listed in name order, so the numbering starts at scrshot_dlg_style near the bottom and ends
     * at FullscreenActionBarStyle near the top.
     */
    public static final class style {
        /**
         * AlertDialog is 2131099669, just after AppTheme at 2131099668 and before Button_Normal at
         * 2131099670.
         */
        public static final int AlertDialog = 2131099669;
        public static final int AppBaseTheme = 2131099667;
        public static final int AppTheme = 2131099668;
        /**
         * The Button_ styles fill 2131099670 through 2131099675 in the order Normal, Blue, Urgent,
         * Small, Player, Title, not in the alphabetical order shown.
         */
        public static final int Button_Blue = 2131099671;
        public static final int Button_Normal = 2131099670;
        public static final int Button_Player = 2131099674;
        public static final int Button_Small = 2131099673;
        public static final int Button_Title = 2131099675;
        public static final int Button_Urgent = 2131099672;
        public static final int Dialog_Fullscreen = 2131099652;
        public static final int EditView_Normal = 2131099676;
        public static final int FullscreenActionBarStyle = 2131099690;
        public static final int FullscreenTheme = 2131099689;
        public static final int MyDialogStyle = 2131099688;
        public static final int Notitle_Fullscreen = 2131099653;
        /**
         * The SettingFragment_ styles fill 2131099680 through 2131099687. By value the order is
         * ItemView, ItemView_NoneClick, divider, divider_long, TextView, TextView_Small,
         * ImageView, ImageView_front.
         */
        public static final int SettingFragment_ImageView = 2131099686;
        public static final int SettingFragment_ImageView_front = 2131099687;
        public static final int SettingFragment_ItemView = 2131099680;
        public static final int SettingFragment_ItemView_NoneClick = 2131099681;
        public static final int SettingFragment_TextView = 2131099684;
        public static final int SettingFragment_TextView_Small = 2131099685;
        public static final int SettingFragment_divider = 2131099682;
        public static final int SettingFragment_divider_long = 2131099683;
        public static final int TextView_Normal = 2131099677;
        public static final int TextView_Title = 2131099678;
        public static final int TextView_front = 2131099679;
        /**
         * Theme_UMDialog (2131099662) is numbered before Theme_UMDefault (2131099663). The pair
         * sits inside the umeng_socialize_ style run, between shareboard_animation at 661 and
         * divider at 664.
         */
        public static final int Theme_UMDefault = 2131099663;
        public static final int Theme_UMDialog = 2131099662;
        public static final int lan_DialogWindowAnim = 2131099649;
        public static final int notitleDialog = 2131099651;
        /**
         * scrshot_dlg_style holds the lowest style value, 2131099648. lan_DialogWindowAnim and
         * snapshotDialogWindowAnim follow it at 649 and 650.
         */
        public static final int scrshot_dlg_style = 2131099648;
        public static final int snapshotDialogWindowAnim = 2131099650;
        /**
         * The umeng_socialize_ styles run from action_bar_itemlayout at 2131099654 to edit_padding
         * at 2131099666, except for 662 and 663, which belong to the two Theme_UM styles.
         */
        public static final int umeng_socialize_action_bar_item_im = 2131099655;
        public static final int umeng_socialize_action_bar_item_tv = 2131099656;
        public static final int umeng_socialize_action_bar_itemlayout = 2131099654;
        public static final int umeng_socialize_dialog_anim_fade = 2131099660;
        public static final int umeng_socialize_dialog_animations = 2131099659;
        /**
         * This is the style value of umeng_socialize_divider, 2131099664; the colour and view-id
         * fields of the same name differ.
         */
        public static final int umeng_socialize_divider = 2131099664;
        public static final int umeng_socialize_edit_padding = 2131099666;
        public static final int umeng_socialize_list_item = 2131099665;
        public static final int umeng_socialize_popup_dialog = 2131099658;
        public static final int umeng_socialize_popup_dialog_anim = 2131099657;
        public static final int umeng_socialize_shareboard_animation = 2131099661;
    }

    /**
     * Pairs an int array of attr ids with index constants into that array. The two index fields
     * are compile-time constants and are inlined like the rest of R2. The array is not a constant:
     * it is created when styleable initialises, and every reader gets it from this class.
     */
    public static final class styleable {
        /**
         * Position of attr.buttonBarButtonStyle within ButtonBarContainerTheme. It is 1 because
         * that attr is the second element of the initialiser; if the elements were reordered,
         * reads through this index would return the other attribute.
         */
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        /**
         * Position of attr.buttonBarStyle, the first element of ButtonBarContainerTheme.
         */
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
        /**
         * Holds 2130771968 then 2130771969, ascending by value and the reverse of the attr
         * listing. Each index constant above names its attribute's slot here, so reordering this
         * initialiser means swapping those two indexes as well.
         */
        public static final int[] ButtonBarContainerTheme = {attr.buttonBarStyle, attr.buttonBarButtonStyle};
    }
}
