package com.app.cardwidget;

public final class R {
    public static final class anim {
        public static final int out_to_left = 2130968583;
        public static final int out_to_right = 2130968584;
        public static final int rotate_infinite = 2130968589;
        public static final int transition_in = 2130968602;
        public static final int transition_out = 2130968603;
    }

    public static final class attr {
        public static final int orientation = 2130771987;
    }

    public static final class color {
        public static final int black = 2131296322;
        public static final int black_med_header = 2131296341;
        public static final int black_medium_transparent = 2131296359;
        public static final int black_overlay_trans = 2131296371;
        public static final int blue_light = 2131296330;
        public static final int blur_light_color = 2131296305;
        public static final int blur_mix_color = 2131296304;
        public static final int card_background = 2131296342;
        public static final int card_bg = 2131296291;
        public static final int card_distance_button_bg = 2131296344;
        public static final int card_gray = 2131296316;
        public static final int card_outline = 2131296292;
        public static final int card_stroke = 2131296343;
        public static final int cream_very_very_dark = 2131296332;
        public static final int dark_black = 2131296303;
        public static final int dark_gray = 2131296319;
        public static final int deep_blue = 2131296321;
        public static final int emoji_background = 2131296326;
        public static final int gray = 2131296306;
        public static final int gray2white_indicator = 2131296307;
        public static final int gray_3 = 2131296299;
        public static final int gray_background = 2131296317;
        public static final int gray_background_light = 2131296318;
        public static final int gray_divider = 2131296337;
        public static final int gray_item_disbaled = 2131296300;
        public static final int gray_light = 2131296309;
        public static final int gray_mild = 2131296308;
        public static final int gray_seekbar = 2131296301;
        public static final int gray_title = 2131296334;
        public static final int gray_very_dark = 2131296298;
        public static final int green = 2131296324;
        public static final int green_darkened = 2131296325;
        public static final int holo_gray_bright = 2131296294;
        public static final int holo_gray_light = 2131296293;
        public static final int invalid_red = 2131296357;
        public static final int item_selector_gray = 2131296328;
        public static final int item_selector_light_gray = 2131296329;
        public static final int keyboard_divider_gray = 2131296363;
        public static final int lemon_white = 2131296313;
        public static final int lemon_white_trans = 2131296370;
        public static final int light_black = 2131296302;
        public static final int light_grey = 2131296323;
        public static final int mid_grey = 2131296310;
        public static final int mid_transparent_white = 2131296333;
        public static final int mutal_blue = 2131296395;
        public static final int mutal_gray = 2131296374;
        public static final int mutal_green = 2131296392;
        public static final int mutal_orange = 2131296377;
        public static final int mutal_purple = 2131296383;
        public static final int mutal_turquoise = 2131296389;
        public static final int mutal_violet = 2131296380;
        public static final int mutal_yellow = 2131296386;
        public static final int non_mutal_blue = 2131296393;
        public static final int non_mutal_blue_text = 2131296394;
        public static final int non_mutal_gray = 2131296372;
        public static final int non_mutal_gray_text = 2131296373;
        public static final int non_mutal_green = 2131296390;
        public static final int non_mutal_green_text = 2131296391;
        public static final int non_mutal_orange = 2131296375;
        public static final int non_mutal_orange_text = 2131296376;
        public static final int non_mutal_purple = 2131296381;
        public static final int non_mutal_purple_text = 2131296382;
        public static final int non_mutal_turquoise = 2131296387;
        public static final int non_mutal_turquoise_text = 2131296388;
        public static final int non_mutal_violet = 2131296378;
        public static final int non_mutal_violet_text = 2131296379;
        public static final int non_mutal_yellow = 2131296384;
        public static final int non_mutal_yellow_text = 2131296385;
        public static final int off_white = 2131296314;
        public static final int off_white_darker_shade = 2131296315;
        public static final int orange = 2131296295;
        public static final int overlay_activity_background = 2131296339;
        public static final int overlay_mild_activity_background = 2131296340;
        public static final int overlay_pressed = 2131296335;
        public static final int picture_placeholder_bg = 2131296358;
        public static final int profile_background = 2131296368;
        public static final int profile_divider = 2131296366;
        public static final int profile_divider_dark = 2131296367;
        public static final int red = 2131296311;
        public static final int red_darker = 2131296369;
        public static final int red_nav = 2131296312;
        public static final int sign_up_tnc_blue = 2131296320;
        public static final int slider_blue = 2131296331;
        public static final int sticker_bar_gray = 2131296364;
        public static final int sticker_keyboard_gray = 2131296360;
        public static final int sticker_keyboard_view_pager = 2131296361;
        public static final int sticker_keyboard_view_pager_fill = 2131296362;
        public static final int sticker_lock_overlay = 2131296365;
        public static final int stickers_height_light = 2131296327;
        public static final int text_black = 2131296347;
        public static final int text_dark_black = 2131296356;
        public static final int text_gray = 2131296349;
        public static final int text_gray_light = 2131296352;
        public static final int text_gray_light2 = 2131296351;
        public static final int text_gray_mild = 2131296350;
        public static final int text_gray_title = 2131296348;
        public static final int text_green = 2131296355;
        public static final int text_red = 2131296353;
        public static final int text_transparent_red = 2131296354;
        public static final int text_transparent_white = 2131296346;
        public static final int text_white = 2131296345;
        public static final int translucent_gray_light = 2131296336;
        public static final int translucent_white = 2131296338;
        public static final int transparent = 2131296262;
        public static final int white = 2131296296;
        public static final int white_light = 2131296297;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165194;
        public static final int activity_vertical_margin = 2131165195;
    }

    public static final class drawable {
        public static final int avatar_default = 2130837522;
        public static final int backgound_white = 2130837525;
        public static final int background_gray = 2130837526;
        public static final int bg_selector = 2130837534;
        public static final int btn_dialog = 2130837557;
        public static final int card_frame = 2130837646;
        public static final int filter_select_shape = 2130837732;
        public static final int imageviewboundshape = 2130837778;
        public static final int kirai1 = 2130837792;
        public static final int kirai2 = 2130837793;
        public static final int location = 2130837812;
        public static final int love1 = 2130837819;
        public static final int love2 = 2130837820;
        public static final int selector_button_background = 2130837922;
        public static final int selector_kirai = 2130837923;
        public static final int selector_love = 2130837925;
        public static final int slideshow = 2130837941;
    }

    public static final class id {
        public static final int app_logo = 2131099872;
        public static final int app_logo_province = 2131099873;
        public static final int app_name = 2131099874;
        public static final int app_name_title = 2131099871;
        public static final int app_need_size = 2131099877;
        public static final int app_progress = 2131099878;
        public static final int app_size = 2131099876;
        public static final int app_version = 2131099875;
        public static final int btn_dialog = 2131099796;
        public static final int button_dislike = 2131100163;
        public static final int button_love = 2131100165;
        public static final int click_down = 2131099890;
        public static final int click_down_img = 2131099891;
        public static final int click_upload = 2131099879;
        public static final int close = 2131099918;
        public static final int disordered = 2131099661;
        public static final int down_click_linearLayout = 2131099885;
        public static final int downlaod_progress_horizontal = 2131100032;
        public static final int download_app_name = 2131100030;
        public static final int download_app_version = 2131100031;
        public static final int download_icon = 2131099757;
        public static final int download_layout = 2131100026;
        public static final int download_name = 2131099758;
        public static final int global_container = 2131100159;
        public static final int global_container2 = 2131100160;
        public static final int image = 2131100161;
        public static final int layout_view = 2131099787;
        public static final int linearLayout1 = 2131100162;
        public static final int m_background = 2131099870;
        public static final int manage_app = 2131099887;
        public static final int maybe = 2131099892;
        public static final int maybe_list = 2131099893;
        public static final int next_time = 2131099889;
        public static final int notification_background = 2131100007;
        public static final int notification_diffsize = 2131100023;
        public static final int notification_fullsize = 2131100022;
        public static final int notification_icon = 2131100009;
        public static final int notification_layout = 2131100008;
        public static final int notification_name = 2131100011;
        public static final int notification_right = 2131100017;
        public static final int notification_right_left = 2131100018;
        public static final int notification_right_top_left = 2131100019;
        public static final int notification_right_under_left = 2131100021;
        public static final int notification_title = 2131100010;
        public static final int notification_update_icon = 2131100024;
        public static final int notification_update_text = 2131100025;
        public static final int notification_version = 2131100020;
        public static final int ordered = 2131099660;
        public static final int other_operation = 2131099886;
        public static final int pgb_wait = 2131099788;
        public static final int rec_install1 = 2131099896;
        public static final int rec_install2 = 2131099902;
        public static final int rec_install3 = 2131099908;
        public static final int rec_install4 = 2131099914;
        public static final int recommend1 = 2131099899;
        public static final int recommend2 = 2131099905;
        public static final int recommend3 = 2131099911;
        public static final int recommend4 = 2131099917;
        public static final int recommend_lin1 = 2131099894;
        public static final int recommend_lin2 = 2131099900;
        public static final int recommend_lin3 = 2131099906;
        public static final int recommend_lin4 = 2131099912;
        public static final int recommend_logo1 = 2131099895;
        public static final int recommend_logo2 = 2131099901;
        public static final int recommend_logo3 = 2131099907;
        public static final int recommend_logo4 = 2131099913;
        public static final int recommend_pro1 = 2131099897;
        public static final int recommend_pro2 = 2131099903;
        public static final int recommend_pro3 = 2131099909;
        public static final int recommend_pro4 = 2131099915;
        public static final int setup_app_name = 2131100034;
        public static final int setup_app_version = 2131100035;
        public static final int setup_icon = 2131100037;
        public static final int setup_layout = 2131100033;
        public static final int setup_message = 2131100036;
        public static final int setup_text = 2131100038;
        public static final int status = 2131100027;
        public static final int status1 = 2131099898;
        public static final int status2 = 2131099904;
        public static final int status3 = 2131099910;
        public static final int status4 = 2131099916;
        public static final int status_img = 2131100028;
        public static final int status_txt = 2131100029;
        public static final int textView_static = 2131100164;
        public static final int txtView_dialog = 2131099795;
        public static final int txt_location = 2131100153;
        public static final int txt_name_age = 2131100166;
        public static final int update = 2131099881;
        public static final int update_msg = 2131099882;
        public static final int update_msg1 = 2131099883;
        public static final int update_msg2 = 2131099884;
        public static final int update_notification_progressbar = 2131099761;
        public static final int update_notification_progressblock = 2131099760;
        public static final int update_notification_progresstext = 2131099759;
        public static final int upload_status = 2131099880;
        public static final int wifi_download = 2131099888;
    }

    public static final class layout {
        public static final int app_download_notification = 2130903092;
        public static final int card_widget = 2130903099;
        public static final int dialog_layout = 2130903102;
        public static final int increment_popup_dialog = 2130903114;
        public static final int notification = 2130903147;
        public static final int notification_inc = 2130903149;
        public static final int std_card_inner = 2130903176;
    }

    public static final class string {
        public static final int app_name = 2131230761;
        public static final int exciting = 2131230937;
        public static final int felt_nothing = 2131230936;
        public static final int network_error = 2131230942;
        public static final int yuanfen_already_greet = 2131230939;
        public static final int yuanfen_default_province = 2131230941;
        public static final int yuanfen_find_nearby_people = 2131230940;
        public static final int yuanfen_list_default_age = 2131230938;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131427354;
        public static final int AppTheme = 2131427355;
        public static final int PauseDialog = 2131427368;
        public static final int PauseDialogTitle = 2131427369;
    }

    public static final class styleable {
        public static final int[] CardContainer = {16842927, 2130771987};
        public static final int CardContainer_android_gravity = 0;
        public static final int CardContainer_orientation = 1;
    }
}
