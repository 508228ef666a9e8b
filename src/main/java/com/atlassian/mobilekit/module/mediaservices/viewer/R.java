package com.atlassian.mobilekit.module.mediaservices.viewer;

public final class R {

    private R() {
        // hides the constructor
    }

    public static final class attr {

        private attr() {
            // hides the constructor
        }

        public static int bottomRightChild = 2130968783;
        public static int topChild = 2130970641;
    }

    public static final class color {

        private color() {
            // hides the constructor
        }

        public static int mediaservices_viewer_av_player_default_artwork_tint = 2131101739;
        public static int mediaservices_viewer_av_player_shutter = 2131101740;
        public static int mediaservices_viewer_av_player_text_color = 2131101741;
        public static int mediaservices_viewer_background = 2131101742;
        public static int mediaservices_viewer_bottom_bar_pagination_background = 2131101743;
        public static int mediaservices_viewer_bottom_bar_pagination_text = 2131101744;
        public static int mediaservices_viewer_code_background = 2131101745;
        public static int mediaservices_viewer_code_line_number_margin_background = 2131101746;
        public static int mediaservices_viewer_image_viewer_background = 2131101747;
        public static int mediaservices_viewer_not_viewable_body = 2131101748;
        public static int mediaservices_viewer_not_viewable_button_download = 2131101749;
        public static int mediaservices_viewer_not_viewable_button_download_text = 2131101750;
        public static int mediaservices_viewer_not_viewable_button_retry = 2131101751;
        public static int mediaservices_viewer_not_viewable_button_retry_text = 2131101752;
        public static int mediaservices_viewer_not_viewable_title = 2131101753;
        public static int mediaservices_viewer_pdf_page_overlay_background = 2131101754;
        public static int mediaservices_viewer_pdf_page_overlay_text_color = 2131101755;
        public static int mediaservices_viewer_pdf_search_result_background = 2131101756;
        public static int mediaservices_viewer_pdf_search_result_border = 2131101757;
        public static int mediaservices_viewer_toolbar_gradient_end = 2131101758;
        public static int mediaservices_viewer_toolbar_gradient_start = 2131101759;
        public static int mediaservices_viewer_transparent_toolbar_background = 2131101760;
        public static int mediaservices_viewer_video_player_background = 2131101761;
        public static int mediaservices_viewerng_background = 2131101762;
        public static int mediaservices_viewerng_background_fullscreen = 2131101763;
        public static int pspdf__color_translucent = 2131101887;
    }

    public static final class dimen {

        private dimen() {
            // hides the constructor
        }

        public static int mediaservices_viewer_av_artwork_margin = 2131166373;
        public static int mediaservices_viewer_av_artwork_padding_bottom = 2131166374;
        public static int mediaservices_viewer_av_artwork_padding_lr = 2131166375;
        public static int mediaservices_viewer_av_artwork_radius = 2131166376;
        public static int mediaservices_viewer_bottom_bar_height = 2131166377;
        public static int mediaservices_viewer_bottom_bar_icon_dimension = 2131166378;
        public static int mediaservices_viewer_bottom_bar_icon_margin_right = 2131166379;
        public static int mediaservices_viewer_bottom_bar_margin = 2131166380;
        public static int mediaservices_viewer_bottom_bar_text_pdf_margin_right = 2131166381;
        public static int mediaservices_viewer_bottom_detail_padding = 2131166382;
        public static int mediaservices_viewer_bottom_pagination_radius = 2131166383;
        public static int mediaservices_viewer_code_left_padding = 2131166384;
        public static int mediaservices_viewer_gutter_right_padding = 2131166385;
        public static int mediaservices_viewer_not_viewable_title_spacing = 2131166386;
        public static int mediaservices_viewer_pdf_page_overlay_margin_bottom = 2131166387;
        public static int mediaservices_viewer_pdf_page_overlay_padding_bt = 2131166388;
        public static int mediaservices_viewer_pdf_page_overlay_padding_lr = 2131166389;
        public static int mediaservices_viewer_pdf_page_overlay_padding_textsize = 2131166390;
        public static int mediaservices_viewer_pdf_page_overlay_radius = 2131166391;
        public static int mediaservices_viewer_pdf_thumbnail_height = 2131166392;
        public static int mediaservices_viewer_pdf_thumbnail_padding = 2131166393;
        public static int mediaservices_viewer_pdf_thumbnail_padding_current = 2131166394;
        public static int mediaservices_viewer_pdf_thumbnail_width = 2131166395;
        public static int mediaservices_viewer_toolbar_height = 2131166396;
    }

    public static final class drawable {

        private drawable() {
            // hides the constructor
        }

        public static int mediaservices_default_artwork = 2131232313;
        public static int mediaservices_ic_close = 2131232319;
        public static int mediaservices_ic_search = 2131232345;
        public static int mediaservices_ic_search_ng = 2131232346;
        public static int mediaservices_illustration_media_error = 2131232354;
        public static int mediaservices_illustration_not_viewable = 2131232355;
        public static int mediaservices_pdf_page_overlay_background = 2131232356;
        public static int mediaservices_pdf_password_protected = 2131232357;
        public static int mediaservices_viewer_av_default_artwork = 2131232358;
        public static int mediaservices_viewer_av_pause = 2131232359;
        public static int mediaservices_viewer_av_play = 2131232360;
        public static int mediaservices_viewer_background_bottom_bar = 2131232361;
        public static int mediaservices_viewer_background_toolbar = 2131232362;
        public static int mediaservices_viewer_pagination_background = 2131232363;
        public static int mediaservices_viewer_pdf_document_divider = 2131232364;
    }

    public static final class id {

        private id() {
            // hides the constructor
        }

        public static int actualThumbnail = 2131427460;
        public static int audioArtwork = 2131427567;
        public static int audioArtworkContainer = 2131427568;
        public static int barrier = 2131427622;
        public static int bottomBar = 2131427656;
        public static int bottomRightViewContainer = 2131427667;
        public static int buttonsContainer = 2131427713;
        public static int cancelButton = 2131427723;
        public static int codeView = 2131427793;
        public static int container = 2131427874;
        public static int controls = 2131427905;
        public static int download = 2131428022;
        public static int fileInfo = 2131428190;
        public static int gradientBackground = 2131428279;
        public static int imageView = 2131428344;
        public static int imageViewTouch = 2131428349;
        public static int image_viewer = 2131428350;
        public static int loadingContainer = 2131428491;
        public static int main_content = 2131428510;
        public static int mediaDialog = 2131428544;
        public static int mediaDialogView = 2131428551;
        public static int mediaExoPlayerView = 2131428552;
        public static int mediaExoPlayerViewAudio = 2131428553;
        public static int mediaExoPlayerViewVideo = 2131428554;
        public static int mediaServicesCircularProgress = 2131428555;
        public static int mediaView = 2131428556;
        public static int mediaViewerContentContainer = 2131428557;
        public static int mediaViewerLoadingProgress = 2131428558;
        public static int media_content = 2131428560;
        public static int mediaservicesViewerActionCopyLink = 2131428562;
        public static int mediaservicesViewerActionDownload = 2131428563;
        public static int mediaservicesViewerActionSearch = 2131428564;
        public static int mediaservicesViewerActionShare = 2131428565;
        public static int name = 2131428620;
        public static int pagination = 2131428731;
        public static int pausedFullScreenPlayButton = 2131428743;
        public static int pdfDocumentView = 2131428744;
        public static int placeholderThumbnail = 2131428751;
        public static int playbackStateContainer = 2131428753;
        public static int progressBar = 2131428793;
        public static int progressContainer = 2131428796;
        public static int progressWheel = 2131428799;
        public static int progress_view = 2131428804;
        public static int share = 2131429028;
        public static int sharingProgress = 2131429031;
        public static int size = 2131429063;
        public static int temporaryThumbnail = 2131429238;
        public static int thumbContainer = 2131429280;
        public static int toolbar = 2131429328;
        public static int topViewContainer = 2131429344;
        public static int typeIcon = 2131429378;
        public static int viewPager = 2131429439;
        public static int viewer = 2131429466;
        public static int viewer_toolbar = 2131429467;
    }

    public static final class layout {

        private layout() {
            // hides the constructor
        }

        public static int bottom_bar = 2131624030;
        public static int exo_playback_control_view = 2131624072;
        public static int exo_simple_player_view = 2131624075;
        public static int mediaservices_activity_viewer = 2131624239;
        public static int mediaservices_circular_progress_indicator = 2131624241;
        public static int mediaservices_fragment_not_viewable = 2131624242;
        public static int mediaservices_fragment_viewer_av = 2131624243;
        public static int mediaservices_fragment_viewer_image = 2131624244;
        public static int mediaservices_include_toolbar = 2131624245;
        public static int mediaservices_viewer_activity = 2131624249;
        public static int mediaservices_viewer_audio = 2131624250;
        public static int mediaservices_viewer_audio_player_layout = 2131624251;
        public static int mediaservices_viewer_av_controls = 2131624252;
        public static int mediaservices_viewer_av_paused_full_screen_play_button = 2131624253;
        public static int mediaservices_viewer_code = 2131624254;
        public static int mediaservices_viewer_fragment = 2131624255;
        public static int mediaservices_viewer_fragment_viewer = 2131624256;
        public static int mediaservices_viewer_image = 2131624257;
        public static int mediaservices_viewer_loading = 2131624258;
        public static int mediaservices_viewer_media_view = 2131624259;
        public static int mediaservices_viewer_not_viewable = 2131624260;
        public static int mediaservices_viewer_pdf = 2131624261;
        public static int mediaservices_viewer_pdf_document_view = 2131624262;
        public static int mediaservices_viewer_pdf_page = 2131624263;
        public static int mediaservices_viewer_pdf_thumbnail_bar = 2131624264;
        public static int mediaservices_viewer_pdf_thumbnail_placeholder = 2131624265;
        public static int mediaservices_viewer_video = 2131624266;
        public static int mediaservices_viewer_video_player_layout = 2131624267;
    }

    public static final class menu {

        private menu() {
            // hides the constructor
        }

        public static int mediaservices_viewer_actions = 2131755026;
        public static int mediaservices_viewerng_actions = 2131755027;
    }

    public static final class string {

        private string() {
            // hides the constructor
        }

        public static int mediaservices_viewer_action_copy_link = 2132085047;
        public static int mediaservices_viewer_action_open_browser = 2132085048;
        public static int mediaservices_viewer_action_open_with = 2132085049;
        public static int mediaservices_viewer_action_retry = 2132085050;
        public static int mediaservices_viewer_action_search = 2132085051;
        public static int mediaservices_viewer_action_select_app = 2132085052;
        public static int mediaservices_viewer_action_try_again = 2132085053;
        public static int mediaservices_viewer_action_use_converted = 2132085054;
        public static int mediaservices_viewer_action_use_converted_no_extension = 2132085055;
        public static int mediaservices_viewer_action_use_original = 2132085056;
        public static int mediaservices_viewer_action_use_original_no_extension = 2132085057;
        public static int mediaservices_viewer_alert_downloading = 2132085058;
        public static int mediaservices_viewer_alert_n_of_n = 2132085059;
        public static int mediaservices_viewer_alert_share_via = 2132085060;
        public static int mediaservices_viewer_dataexport_restriction_preview_file_message = 2132085061;
        public static int mediaservices_viewer_error_check_your_network = 2132085062;
        public static int mediaservices_viewer_error_download = 2132085063;
        public static int mediaservices_viewer_error_network = 2132085064;
        public static int mediaservices_viewer_message_browser = 2132085065;
        public static int mediaservices_viewer_message_cant_load_file = 2132085066;
        public static int mediaservices_viewer_message_cant_open_file = 2132085067;
        public static int mediaservices_viewer_message_cant_open_specific_file = 2132085068;
        public static int mediaservices_viewer_message_cant_preview_file = 2132085069;
        public static int mediaservices_viewer_message_download = 2132085070;
        public static int mediaservices_viewer_message_download_or_browser = 2132085071;
        public static int mediaservices_viewer_message_open_another_app = 2132085072;
        public static int mediaservices_viewer_message_password_pdf_open_with = 2132085073;
        public static int mediaservices_viewer_message_password_protected_pdf = 2132085074;
        public static int mediaservices_viewer_message_permission_storage_description = 2132085075;
        public static int mediaservices_viewer_message_permission_storage_missing = 2132085076;
        public static int mediaservices_viewer_notification_cant_open_file = 2132085077;
        public static int mediaservices_viewer_notification_download_complete = 2132085078;
        public static int mediaservices_viewer_notification_download_failed = 2132085079;
        public static int mediaservices_viewer_notification_download_file = 2132085080;
        public static int pspdf__search_hint = 2132085576;
    }

    public static final class style {

        private style() {
            // hides the constructor
        }

        public static int MediaServiceTransparentTheme = 2132148776;
        public static int MediaServicesBaseTheme = 2132148777;
        public static int MediaServicesBaseTheme_Toolbar = 2132148778;
        public static int MediaServicesBaseTheme_ToolbarTransparent = 2132148779;
        public static int MediaViewerTheme = 2132148780;
    }

    public static final class styleable {

        private styleable() {
            // hides the constructor
        }

        public static int BottomBar_bottomRightChild = 0;
        public static int BottomBar_topChild = 1;
        public static int[] BottomBar = new int[]{2130968783, 2130970641};
    }
}
