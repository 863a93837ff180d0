/*
 * Publishes fixed int values as public static final fields, sorted into nested final classes by
 * the kind each class name names: layouts, views, strings, drawables, colors, dimensions,
 * integers, styles and animations. Nothing here holds mutable state or behaviour; the only runtime
 * work is done by the static blocks of six nested classes, which assign their blank final fields.
 * Fields declared with an initializer are compile-time constants, so their values are copied into
 * any class that reads them when that class is compiled. The statically assigned fields are
 * instead read from this code at runtime, and the first such read runs the owning nested class's
 * static initializer.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Serves only as a namespace for the nested holder classes; it declares no fields or methods of
 * its own, so every lookup names a nested class, as in ResourceIds.LayoutIds.tt_splash_view.
 */
public final class ResourceIds {

    /**
     * Holds 25 layout values: one blank final assigned in the static block and 24 fields with
     * literal initializers. All of them lie between 2131361793 and 2131361867, a range that no
     * other nested class here overlaps.
     */
    public static final class LayoutIds {

        /**
         * Blank final: with no initializer it is not a compile-time constant, so callers read it
         * from LayoutIds at runtime and it cannot be a switch case label. Java requires the static
         * block below to assign it exactly once, and dropping that assignment is a compile error.
         */
        public static final int appdownloader_notification_layout;

        /**
         * The 24 initialized fields from here to tt_video_traffic_tips_layout rise by one per
         * line, from 2131361844 to 2131361867 (2131361867 - 2131361844 + 1 = 24). Each is a
         * compile-time constant, so a class compiled against one keeps the old number after a
         * change here until that class is recompiled.
         */
        public static final int tt_activity_full_video = 2131361844;
        public static final int tt_activity_full_video_newstyle = 2131361845;
        public static final int tt_activity_reward_and_full_video_bar = 2131361846;
        public static final int tt_activity_reward_video_newstyle = 2131361847;
        public static final int tt_activity_rewardvideo = 2131361848;
        public static final int tt_activity_ttlandingpage = 2131361849;
        public static final int tt_activity_videolandingpage = 2131361850;
        public static final int tt_browser_download_layout = 2131361851;
        public static final int tt_browser_titlebar = 2131361852;
        public static final int tt_browser_titlebar_for_dark = 2131361853;
        public static final int tt_custom_dailog_layout = 2131361854;
        public static final int tt_dialog_listview_item = 2131361855;
        public static final int tt_dislike_dialog_layout = 2131361856;
        public static final int tt_insert_ad_layout = 2131361857;
        public static final int tt_insert_express_ad_layout = 2131361858;
        public static final int tt_native_video_ad_view = 2131361859;
        public static final int tt_native_video_img_cover_layout = 2131361860;
        public static final int tt_splash_view = 2131361861;
        public static final int tt_video_ad_cover_layout = 2131361862;
        public static final int tt_video_detail_layout = 2131361863;
        public static final int tt_video_draw_btn_layout = 2131361864;
        public static final int tt_video_play_layout_for_live = 2131361865;
        public static final int tt_video_traffic_tip = 2131361866;
        public static final int tt_video_traffic_tips_layout = 2131361867;

        static {
            // Runs once, when LayoutIds is first initialized, for example on the first read of
            // appdownloader_notification_layout; reading only the tt_ constants does not trigger
            // it, because those reads are inlined. The value 2131361793 sits 51 below the first
            // tt_ entry.
            appdownloader_notification_layout = 2131361793;
        }
    }

    /**
     * Holds view values: 11 blank finals assigned in the static block and 98 initialized
     * constants. The two groups do not interleave: the statically assigned run ends at 2131230737
     * and the constant run starts at 2131230863.
     */
    public static final class ViewIds {

        /**
         * These 11 appdownloader_ fields are blank finals, so each must be assigned exactly once
         * in the static block below. Adding a field here without an assignment there fails
         * compilation, and their values are fetched from ViewIds at runtime rather than copied
         * into callers.
         */
        public static final int appdownloader_action;
        public static final int appdownloader_desc;
        public static final int appdownloader_download_progress;
        public static final int appdownloader_download_size;
        public static final int appdownloader_download_status;
        public static final int appdownloader_download_success;
        public static final int appdownloader_download_success_size;
        public static final int appdownloader_download_success_status;
        public static final int appdownloader_download_text;
        public static final int appdownloader_icon;
        public static final int appdownloader_root;
        /**
         * From top_layout through tt_video_traffic_tip_tv the 98 constants rise by one per line in
         * declaration order, from 2131230863 to 2131230960 (960 - 863 + 1 = 98). Being
         * compile-time constants, they may be used as switch case labels, unlike the
         * appdownloader_ fields above.
         */
        public static final int top_layout = 2131230863;
        public static final int tt_battery_time_layout = 2131230864;
        public static final int tt_browser_download_btn = 2131230865;
        public static final int tt_browser_download_btn_stub = 2131230866;
        public static final int tt_browser_progress = 2131230867;
        public static final int tt_browser_titlebar_dark_view_stub = 2131230868;
        public static final int tt_browser_titlebar_view_stub = 2131230869;
        public static final int tt_browser_webview = 2131230870;
        public static final int tt_click_lower_non_content_layout = 2131230871;
        public static final int tt_click_upper_non_content_layout = 2131230872;
        public static final int tt_column_line = 2131230873;
        public static final int tt_comment_vertical = 2131230874;
        public static final int tt_dislike_header_back = 2131230875;
        public static final int tt_dislike_header_tv = 2131230876;
        public static final int tt_dislike_title_content = 2131230877;
        public static final int tt_filer_words_lv = 2131230878;
        public static final int tt_filer_words_lv_second = 2131230879;
        public static final int tt_image = 2131230880;
        public static final int tt_insert_ad_img = 2131230881;
        public static final int tt_insert_ad_logo = 2131230882;
        public static final int tt_insert_ad_text = 2131230883;
        public static final int tt_insert_dislike_icon_img = 2131230884;
        public static final int tt_insert_express_ad_fl = 2131230885;
        public static final int tt_insert_express_dislike_icon_img = 2131230886;
        public static final int tt_item_arrow = 2131230887;
        public static final int tt_item_tv = 2131230888;
        public static final int tt_message = 2131230889;
        public static final int tt_native_video_container = 2131230890;
        public static final int tt_native_video_frame = 2131230891;
        public static final int tt_native_video_img_cover = 2131230892;
        public static final int tt_native_video_img_cover_viewStub = 2131230893;
        public static final int tt_native_video_img_id = 2131230894;
        public static final int tt_native_video_layout = 2131230895;
        public static final int tt_native_video_play = 2131230896;
        public static final int tt_native_video_titlebar = 2131230897;
        public static final int tt_negtive = 2131230898;
        public static final int tt_positive = 2131230899;
        public static final int tt_rb_score = 2131230900;
        public static final int tt_reward_ad_appname = 2131230901;
        public static final int tt_reward_ad_countdown = 2131230902;
        public static final int tt_reward_ad_download = 2131230903;
        public static final int tt_reward_ad_icon = 2131230904;
        public static final int tt_reward_browser_webview = 2131230905;
        public static final int tt_reward_root = 2131230906;
        public static final int tt_rl_download = 2131230907;
        public static final int tt_root_view = 2131230908;
        public static final int tt_splash_ad_gif = 2131230909;
        public static final int tt_splash_ad_logo = 2131230910;
        public static final int tt_splash_skip_btn = 2131230911;
        public static final int tt_splash_video_ad_mute = 2131230912;
        public static final int tt_splash_video_container = 2131230913;
        public static final int tt_title = 2131230914;
        public static final int tt_titlebar_back = 2131230915;
        public static final int tt_titlebar_close = 2131230916;
        public static final int tt_titlebar_title = 2131230917;
        public static final int tt_video_ad_bottom_layout = 2131230918;
        public static final int tt_video_ad_button = 2131230919;
        public static final int tt_video_ad_button_draw = 2131230920;
        public static final int tt_video_ad_close = 2131230921;
        public static final int tt_video_ad_close_layout = 2131230922;
        public static final int tt_video_ad_cover = 2131230923;
        public static final int tt_video_ad_cover_center_layout = 2131230924;
        public static final int tt_video_ad_cover_center_layout_draw = 2131230925;
        public static final int tt_video_ad_covers = 2131230926;
        public static final int tt_video_ad_finish_cover_image = 2131230927;
        public static final int tt_video_ad_full_screen = 2131230928;
        public static final int tt_video_ad_logo_image = 2131230929;
        public static final int tt_video_ad_mute = 2131230930;
        public static final int tt_video_ad_name = 2131230931;
        public static final int tt_video_ad_replay = 2131230932;
        public static final int tt_video_back = 2131230933;
        public static final int tt_video_btn_ad_image_tv = 2131230934;
        public static final int tt_video_close = 2131230935;
        public static final int tt_video_current_time = 2131230936;
        public static final int tt_video_draw_layout_viewStub = 2131230937;
        public static final int tt_video_fullscreen_back = 2131230938;
        public static final int tt_video_loading_cover_image = 2131230939;
        public static final int tt_video_loading_progress = 2131230940;
        public static final int tt_video_loading_retry = 2131230941;
        public static final int tt_video_loading_retry_layout = 2131230942;
        public static final int tt_video_play = 2131230943;
        public static final int tt_video_progress = 2131230944;
        public static final int tt_video_retry = 2131230945;
        public static final int tt_video_retry_des = 2131230946;
        public static final int tt_video_reward_bar = 2131230947;
        public static final int tt_video_reward_container = 2131230948;
        public static final int tt_video_seekbar = 2131230949;
        public static final int tt_video_skip_ad_btn = 2131230950;
        public static final int tt_video_time_left_time = 2131230951;
        public static final int tt_video_time_play = 2131230952;
        public static final int tt_video_title = 2131230953;
        public static final int tt_video_top_layout = 2131230954;
        public static final int tt_video_top_title = 2131230955;
        public static final int tt_video_traffic_continue_play_btn = 2131230956;
        public static final int tt_video_traffic_continue_play_tv = 2131230957;
        public static final int tt_video_traffic_tip_layout = 2131230958;
        public static final int tt_video_traffic_tip_layout_viewStub = 2131230959;
        public static final int tt_video_traffic_tip_tv = 2131230960;

        static {
            // Gives the 11 blank finals consecutive values, 2131230727 to 2131230737, in the order
            // they are declared above. It runs once, on the first read of any field that needs
            // ViewIds initialized.
            appdownloader_action = 2131230727;
            appdownloader_desc = 2131230728;
            appdownloader_download_progress = 2131230729;
            appdownloader_download_size = 2131230730;
            appdownloader_download_status = 2131230731;
            appdownloader_download_success = 2131230732;
            appdownloader_download_success_size = 2131230733;
            appdownloader_download_success_status = 2131230734;
            appdownloader_download_text = 2131230735;
            appdownloader_icon = 2131230736;
            appdownloader_root = 2131230737;
        }
    }

    /**
     * Holds string values: 33 blank finals and 34 initialized constants. The blank run covers
     * 2131492864 to 2131492896 and the constant run 2131492969 to 2131493002, leaving 72 unused
     * numbers between them (2131492969 - 2131492896 - 1 = 72).
     */
    public static final class StringIds {

        /**
         * app_name and every appdownloader_ string below are blank finals, so each read goes
         * through StringIds at runtime. Changing one of their values in the static block therefore
         * reaches already-compiled callers, which is not true of the tt_ constants.
         */
        public static final int app_name;
        public static final int appdownloader_button_cancel_download;
        public static final int appdownloader_button_queue_for_wifi;
        public static final int appdownloader_button_start_now;
        public static final int appdownloader_download_percent;
        public static final int appdownloader_download_remaining;
        public static final int appdownloader_download_unknown_title;
        public static final int appdownloader_duration_hours;
        public static final int appdownloader_duration_minutes;
        public static final int appdownloader_duration_seconds;
        public static final int appdownloader_label_cancel;
        public static final int appdownloader_label_ok;
        public static final int appdownloader_notification_download;
        public static final int appdownloader_notification_download_complete_open;
        public static final int appdownloader_notification_download_complete_with_install;
        public static final int appdownloader_notification_download_complete_without_install;
        public static final int appdownloader_notification_download_delete;
        public static final int appdownloader_notification_download_failed;
        public static final int appdownloader_notification_download_install;
        public static final int appdownloader_notification_download_open;
        public static final int appdownloader_notification_download_pause;
        public static final int appdownloader_notification_download_restart;
        public static final int appdownloader_notification_download_resume;
        public static final int appdownloader_notification_download_space_failed;
        public static final int appdownloader_notification_downloading;
        public static final int appdownloader_notification_need_wifi_for_size;
        public static final int appdownloader_notification_paused_in_background;
        public static final int appdownloader_notification_prepare;
        public static final int appdownloader_tip;
        public static final int appdownloader_wifi_recommended_body;
        public static final int appdownloader_wifi_recommended_title;
        public static final int appdownloader_wifi_required_body;
        public static final int appdownloader_wifi_required_title;
        /**
         * The 34 tt_ constants run from 2131492969 for tt_00_00 to 2131493002 for tt_will_play,
         * one step per line. Names that differ only by an upper-case suffix, such as
         * tt_video_bytesize_M and tt_video_bytesize_MB, are separate fields with distinct values,
         * 2131492993 and 2131492994.
         */
        public static final int tt_00_00 = 2131492969;
        public static final int tt_ad = 2131492970;
        public static final int tt_app_name = 2131492971;
        public static final int tt_auto_play_cancel_text = 2131492972;
        public static final int tt_cancel = 2131492973;
        public static final int tt_comment_num = 2131492974;
        public static final int tt_comment_score = 2131492975;
        public static final int tt_confirm_download = 2131492976;
        public static final int tt_confirm_download_have_app_name = 2131492977;
        public static final int tt_dislike_header_tv_back = 2131492978;
        public static final int tt_dislike_header_tv_title = 2131492979;
        public static final int tt_full_screen_skip_tx = 2131492980;
        public static final int tt_label_cancel = 2131492981;
        public static final int tt_label_ok = 2131492982;
        public static final int tt_no_network = 2131492983;
        public static final int tt_permission_denied = 2131492984;
        public static final int tt_request_permission_descript_external_storage = 2131492985;
        public static final int tt_request_permission_descript_location = 2131492986;
        public static final int tt_request_permission_descript_read_phone_state = 2131492987;
        public static final int tt_reward_screen_skip_tx = 2131492988;
        public static final int tt_splash_skip_tv_text = 2131492989;
        public static final int tt_tip = 2131492990;
        public static final int tt_unlike = 2131492991;
        public static final int tt_video_bytesize = 2131492992;
        public static final int tt_video_bytesize_M = 2131492993;
        public static final int tt_video_bytesize_MB = 2131492994;
        public static final int tt_video_continue_play = 2131492995;
        public static final int tt_video_dial_phone = 2131492996;
        public static final int tt_video_download_apk = 2131492997;
        public static final int tt_video_mobile_go_detail = 2131492998;
        public static final int tt_video_retry_des_txt = 2131492999;
        public static final int tt_video_without_wifi_tips = 2131493000;
        public static final int tt_web_title_default = 2131493001;
        public static final int tt_will_play = 2131493002;

        static {
            // Assigns the 33 blank finals in declaration order, with app_name first at 2131492864
            // and appdownloader_wifi_required_title last at 2131492896 (2131492864 + 32). Each
            // field must appear here exactly once; a second assignment to the same field is a
            // compile error.
            app_name = 2131492864;
            appdownloader_button_cancel_download = 2131492865;
            appdownloader_button_queue_for_wifi = 2131492866;
            appdownloader_button_start_now = 2131492867;
            appdownloader_download_percent = 2131492868;
            appdownloader_download_remaining = 2131492869;
            appdownloader_download_unknown_title = 2131492870;
            appdownloader_duration_hours = 2131492871;
            appdownloader_duration_minutes = 2131492872;
            appdownloader_duration_seconds = 2131492873;
            appdownloader_label_cancel = 2131492874;
            appdownloader_label_ok = 2131492875;
            appdownloader_notification_download = 2131492876;
            appdownloader_notification_download_complete_open = 2131492877;
            appdownloader_notification_download_complete_with_install = 2131492878;
            appdownloader_notification_download_complete_without_install = 2131492879;
            appdownloader_notification_download_delete = 2131492880;
            appdownloader_notification_download_failed = 2131492881;
            appdownloader_notification_download_install = 2131492882;
            appdownloader_notification_download_open = 2131492883;
            appdownloader_notification_download_pause = 2131492884;
            appdownloader_notification_download_restart = 2131492885;
            appdownloader_notification_download_resume = 2131492886;
            appdownloader_notification_download_space_failed = 2131492887;
            appdownloader_notification_downloading = 2131492888;
            appdownloader_notification_need_wifi_for_size = 2131492889;
            appdownloader_notification_paused_in_background = 2131492890;
            appdownloader_notification_prepare = 2131492891;
            appdownloader_tip = 2131492892;
            appdownloader_wifi_recommended_body = 2131492893;
            appdownloader_wifi_recommended_title = 2131492894;
            appdownloader_wifi_required_body = 2131492895;
            appdownloader_wifi_required_title = 2131492896;
        }
    }

    /**
     * Holds drawable values: six blank finals assigned in the static block, at 2131165184 to
     * 2131165189, followed by 78 constants at 2131165275 to 2131165352.
     */
    public static final class DrawableIds {
        /**
         * The six appdownloader_ drawables are blank finals and so are never inlined at compile
         * time. Declaring them without initializers is legal only because the static block at the
         * end of this class assigns every one of them.
         */
        public static final int appdownloader_action_bg;
        public static final int appdownloader_ad_detail_download_progress;
        public static final int appdownloader_detail_download_progress_bar_horizontal;
        public static final int appdownloader_detail_download_success_bg;
        public static final int appdownloader_download_progress_bar_horizontal;
        public static final int appdownloader_download_progress_bar_horizontal_night;
        /**
         * These 78 constants run from tt_ad_cover_btn_begin_bg at 2131165275 to
         * tt_white_lefterbackicon_titlebar_press at 2131165352, one step per line (352 - 275 + 1 =
         * 78). Because they are inlined into callers, renumbering one means recompiling every
         * class that uses it.
         */
        public static final int tt_ad_cover_btn_begin_bg = 2131165275;
        public static final int tt_ad_cover_btn_draw_begin_bg = 2131165276;
        public static final int tt_ad_download_progress_bar_horizontal = 2131165277;
        public static final int tt_ad_logo_small = 2131165278;
        public static final int tt_ad_skip_btn_bg = 2131165279;
        public static final int tt_back_video = 2131165280;
        public static final int tt_browser_download_selector = 2131165281;
        public static final int tt_browser_progress_style = 2131165282;
        public static final int tt_circle_solid_mian = 2131165283;
        public static final int tt_close_move_detail = 2131165284;
        public static final int tt_close_move_details_normal = 2131165285;
        public static final int tt_close_move_details_pressed = 2131165286;
        public static final int tt_custom_dialog_bg = 2131165287;
        public static final int tt_detail_video_btn_bg = 2131165288;
        public static final int tt_dislike_bottom_seletor = 2131165289;
        public static final int tt_dislike_cancle_bg_selector = 2131165290;
        public static final int tt_dislike_icon = 2131165291;
        public static final int tt_dislike_middle_seletor = 2131165292;
        public static final int tt_dislike_top_bg = 2131165293;
        public static final int tt_dislike_top_seletor = 2131165294;
        public static final int tt_download_corner_bg = 2131165295;
        public static final int tt_enlarge_video = 2131165296;
        public static final int tt_forward_video = 2131165297;
        public static final int tt_leftbackbutton_titlebar_photo_preview = 2131165298;
        public static final int tt_leftbackicon_selector = 2131165299;
        public static final int tt_leftbackicon_selector_for_dark = 2131165300;
        public static final int tt_lefterbackicon_titlebar = 2131165301;
        public static final int tt_lefterbackicon_titlebar_for_dark = 2131165302;
        public static final int tt_lefterbackicon_titlebar_press = 2131165303;
        public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131165304;
        public static final int tt_mute = 2131165305;
        public static final int tt_mute_btn_bg = 2131165306;
        public static final int tt_new_pause_video = 2131165307;
        public static final int tt_new_pause_video_press = 2131165308;
        public static final int tt_new_play_video = 2131165309;
        public static final int tt_normalscreen_loading = 2131165310;
        public static final int tt_play_movebar_textpage = 2131165311;
        public static final int tt_refreshing_video_textpage = 2131165312;
        public static final int tt_refreshing_video_textpage_normal = 2131165313;
        public static final int tt_refreshing_video_textpage_pressed = 2131165314;
        public static final int tt_reward_countdown_bg = 2131165315;
        public static final int tt_reward_video_download_btn_bg = 2131165316;
        public static final int tt_seek_progress = 2131165317;
        public static final int tt_seek_thumb = 2131165318;
        public static final int tt_seek_thumb_fullscreen = 2131165319;
        public static final int tt_seek_thumb_fullscreen_press = 2131165320;
        public static final int tt_seek_thumb_fullscreen_selector = 2131165321;
        public static final int tt_seek_thumb_normal = 2131165322;
        public static final int tt_seek_thumb_press = 2131165323;
        public static final int tt_shadow_btn_back = 2131165324;
        public static final int tt_shadow_btn_back_withoutnight = 2131165325;
        public static final int tt_shadow_fullscreen_top = 2131165326;
        public static final int tt_shadow_lefterback_titlebar = 2131165327;
        public static final int tt_shadow_lefterback_titlebar_press = 2131165328;
        public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131165329;
        public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131165330;
        public static final int tt_shrink_fullscreen = 2131165331;
        public static final int tt_shrink_video = 2131165332;
        public static final int tt_skip_text_bg = 2131165333;
        public static final int tt_splash_mute = 2131165334;
        public static final int tt_splash_unmute = 2131165335;
        public static final int tt_star_empty_bg = 2131165336;
        public static final int tt_star_full_bg = 2131165337;
        public static final int tt_stop_movebar_textpage = 2131165338;
        public static final int tt_titlebar_close_drawable = 2131165339;
        public static final int tt_titlebar_close_for_dark = 2131165340;
        public static final int tt_titlebar_close_press = 2131165341;
        public static final int tt_titlebar_close_press_for_dark = 2131165342;
        public static final int tt_titlebar_close_seletor = 2131165343;
        public static final int tt_titlebar_close_seletor_for_dark = 2131165344;
        public static final int tt_unmute = 2131165345;
        public static final int tt_video_black_desc_gradient = 2131165346;
        public static final int tt_video_close_drawable = 2131165347;
        public static final int tt_video_loading_progress_bar = 2131165348;
        public static final int tt_video_progress_drawable = 2131165349;
        public static final int tt_video_traffic_continue_play_bg = 2131165350;
        public static final int tt_white_lefterbackicon_titlebar = 2131165351;
        public static final int tt_white_lefterbackicon_titlebar_press = 2131165352;

        static {
            // Assigns the six blank finals consecutive values starting at 2131165184. The block
            // runs when DrawableIds is first initialized, and reading a tt_ constant alone does
            // not cause that.
            appdownloader_action_bg = 2131165184;
            appdownloader_ad_detail_download_progress = 2131165185;
            appdownloader_detail_download_progress_bar_horizontal = 2131165186;
            appdownloader_detail_download_success_bg = 2131165187;
            appdownloader_download_progress_bar_horizontal = 2131165188;
            appdownloader_download_progress_bar_horizontal_night = 2131165189;
        }
    }

    /**
     * Holds color values: 13 blank finals set in the static block, 2131034112 to 2131034124, and
     * 50 constants, 2131034157 to 2131034206.
     */
    public static final class ColorIds {
        /**
         * The appdownloader_ color fields, including appdownloader_s1, s13, s18, s4 and s8, are
         * blank finals. Their declaration order, which puts s13 and s18 before s4, is the order in
         * which the static block hands out values: s13 gets 2131034121 and s4 gets 2131034123.
         */
        public static final int appdownloader_detail_download_blue;
        public static final int appdownloader_detail_download_blue_pressed;
        public static final int appdownloader_detail_download_divider;
        public static final int appdownloader_detail_download_gray;
        public static final int appdownloader_detail_download_white;
        public static final int appdownloader_detail_download_white_pressed;
        public static final int appdownloader_notification_material_background_color;
        public static final int appdownloader_notification_title_color;
        public static final int appdownloader_s1;
        public static final int appdownloader_s13;
        public static final int appdownloader_s18;
        public static final int appdownloader_s4;
        public static final int appdownloader_s8;
        /**
         * The 50 tt_ color constants rise by one from tt_cancle_bg at 2131034157 to tt_white at
         * 2131034206. Pairs such as tt_ssxinbaise4 and tt_ssxinbaise4_press are separate fields
         * with adjacent values, 2131034173 and 2131034174.
         */
        public static final int tt_cancle_bg = 2131034157;
        public static final int tt_divider = 2131034158;
        public static final int tt_download_app_name = 2131034159;
        public static final int tt_download_bar_background = 2131034160;
        public static final int tt_download_bar_background_new = 2131034161;
        public static final int tt_download_text_background = 2131034162;
        public static final int tt_draw_btn_back = 2131034163;
        public static final int tt_full_screen_skip_bg = 2131034164;
        public static final int tt_header_font = 2131034165;
        public static final int tt_heise3 = 2131034166;
        public static final int tt_listview = 2131034167;
        public static final int tt_listview_press = 2131034168;
        public static final int tt_rating_comment = 2131034169;
        public static final int tt_rating_comment_vertical = 2131034170;
        public static final int tt_rating_star = 2131034171;
        public static final int tt_skip_red = 2131034172;
        public static final int tt_ssxinbaise4 = 2131034173;
        public static final int tt_ssxinbaise4_press = 2131034174;
        public static final int tt_ssxinheihui3 = 2131034175;
        public static final int tt_ssxinhongse1 = 2131034176;
        public static final int tt_ssxinmian1 = 2131034177;
        public static final int tt_ssxinmian11 = 2131034178;
        public static final int tt_ssxinmian15 = 2131034179;
        public static final int tt_ssxinmian6 = 2131034180;
        public static final int tt_ssxinmian7 = 2131034181;
        public static final int tt_ssxinmian8 = 2131034182;
        public static final int tt_ssxinxian11 = 2131034183;
        public static final int tt_ssxinxian11_selected = 2131034184;
        public static final int tt_ssxinxian3 = 2131034185;
        public static final int tt_ssxinxian3_press = 2131034186;
        public static final int tt_ssxinzi12 = 2131034187;
        public static final int tt_ssxinzi15 = 2131034188;
        public static final int tt_ssxinzi4 = 2131034189;
        public static final int tt_ssxinzi9 = 2131034190;
        public static final int tt_text_font = 2131034191;
        public static final int tt_titlebar_background_dark = 2131034192;
        public static final int tt_titlebar_background_ffffff = 2131034193;
        public static final int tt_titlebar_background_light = 2131034194;
        public static final int tt_trans_black = 2131034195;
        public static final int tt_trans_half_black = 2131034196;
        public static final int tt_transparent = 2131034197;
        public static final int tt_video_player_text = 2131034198;
        public static final int tt_video_player_text_withoutnight = 2131034199;
        public static final int tt_video_playerbg_color = 2131034200;
        public static final int tt_video_shadow_color = 2131034201;
        public static final int tt_video_shaoow_color_fullscreen = 2131034202;
        public static final int tt_video_time_color = 2131034203;
        public static final int tt_video_traffic_tip_background_color = 2131034204;
        public static final int tt_video_transparent = 2131034205;
        public static final int tt_white = 2131034206;

        static {
            // Assigns the 13 blank finals in declaration order, 2131034112 through 2131034124. No
            // other ColorIds field depends on this block, since the rest are constants.
            appdownloader_detail_download_blue = 2131034112;
            appdownloader_detail_download_blue_pressed = 2131034113;
            appdownloader_detail_download_divider = 2131034114;
            appdownloader_detail_download_gray = 2131034115;
            appdownloader_detail_download_white = 2131034116;
            appdownloader_detail_download_white_pressed = 2131034117;
            appdownloader_notification_material_background_color = 2131034118;
            appdownloader_notification_title_color = 2131034119;
            appdownloader_s1 = 2131034120;
            appdownloader_s13 = 2131034121;
            appdownloader_s18 = 2131034122;
            appdownloader_s4 = 2131034123;
            appdownloader_s8 = 2131034124;
        }
    }

    /**
     * Holds four dimension values, all compile-time constants, so the class has no static block
     * and reading any of them never requires DimenIds to be initialized.
     */
    public static final class DimenIds {
        /**
         * Consecutive values 2131099704 to 2131099707, in declaration order. As constants they are
         * copied into callers when those callers are compiled.
         */
        public static final int tt_video_container_maxheight = 2131099704;
        public static final int tt_video_container_minheight = 2131099705;
        public static final int tt_video_cover_padding_horizon = 2131099706;
        public static final int tt_video_cover_padding_vertical = 2131099707;

    }

    /**
     * Holds a single constant, 2131296263, with no static block; like the other tt_ constants, it
     * is inlined wherever it is read.
     */
    public static final class IntegerIds {
        public static final int tt_video_progress_max = 2131296263;

    }

    /**
     * Mixes both kinds of field in one declaration list: two constants, then four blank finals,
     * then seven constants. The values jump between groups, from 2131558411 to 2131558415 and from
     * 2131558418 to 2131558437, so the numbers are not contiguous across the class.
     */
    public static final class StyleIds {
        /**
         * Theme_Dialog_TTDownload and Theme_Dialog_TTDownloadOld hold the adjacent values
         * 2131558410 and 2131558411 and are compile-time constants despite sitting ahead of the
         * blank finals.
         */
        public static final int Theme_Dialog_TTDownload = 2131558410;
        public static final int Theme_Dialog_TTDownloadOld = 2131558411;
        /**
         * The four appdownloader_style_ fields are blank finals placed between constant
         * declarations. Their position in the list does not matter to Java, but each still needs
         * exactly one assignment in the static block at the end of the class.
         */
        public static final int appdownloader_style_detail_download_progress_bar;
        public static final int appdownloader_style_notification_text;
        public static final int appdownloader_style_notification_title;
        public static final int appdownloader_style_progress_bar;
        /**
         * Seven constants, 2131558437 to 2131558443, from tt_Widget_ProgressBar_Horizontal to
         * tt_wg_insert_dialog. Each may be used wherever Java demands a constant expression, such
         * as a switch case.
         */
        public static final int tt_Widget_ProgressBar_Horizontal = 2131558437;
        public static final int tt_back_view = 2131558438;
        public static final int tt_custom_dialog = 2131558439;
        public static final int tt_dislikeDialog = 2131558440;
        public static final int tt_dislikeDialogAnimation = 2131558441;
        public static final int tt_ss_popup_toast_anim = 2131558442;
        public static final int tt_wg_insert_dialog = 2131558443;

        static {
            // Assigns 2131558415 to 2131558418 in declaration order when StyleIds is first
            // initialized. Java finishes this initializer before any outside read of these fields
            // returns, so callers never see them unset.
            appdownloader_style_detail_download_progress_bar = 2131558415;
            appdownloader_style_notification_text = 2131558416;
            appdownloader_style_notification_title = 2131558417;
            appdownloader_style_progress_bar = 2131558418;
        }
    }

    /**
     * Holds two animation constants and has no static block.
     */
    public static final class AnimIds {
        /**
         * These values, 2130771974 and 2130771975, are the lowest in the document, below the
         * ColorIds range that starts at 2131034112, and they are adjacent, one step apart.
         */
        public static final int tt_dislike_animation_dismiss = 2130771974;
        public static final int tt_dislike_animation_show = 2130771975;

    }
}
