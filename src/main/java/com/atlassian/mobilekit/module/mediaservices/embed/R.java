package com.atlassian.mobilekit.module.mediaservices.embed;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int maxCardWidth = 2130969854;

        private attr() {
        }
    }

    public static final class dimen {
        public static int mediaservices_card_filmstrip_padding_horizontal = 2131166315;
        public static int mediaservices_card_filmstrip_padding_vertical = 2131166316;
        public static int mediaservices_card_vertical_default_height = 2131166317;
        public static int mediaservices_card_vertical_default_width = 2131166318;
        public static int mediaservices_card_vertical_elevation = 2131166319;
        public static int mediaservices_card_vertical_large_content_padding = 2131166320;
        public static int mediaservices_card_vertical_large_icon_dimension = 2131166321;
        public static int mediaservices_card_vertical_large_max_width = 2131166322;
        public static int mediaservices_card_vertical_large_primary_textsize = 2131166323;
        public static int mediaservices_card_vertical_large_secondary_textsize = 2131166324;
        public static int mediaservices_card_vertical_link_icon_margin = 2131166325;
        public static int mediaservices_card_vertical_link_icon_size = 2131166326;
        public static int mediaservices_card_vertical_medium_content_padding = 2131166327;
        public static int mediaservices_card_vertical_medium_icon_dimension = 2131166328;
        public static int mediaservices_card_vertical_medium_max_width = 2131166329;
        public static int mediaservices_card_vertical_medium_primary_textsize = 2131166330;
        public static int mediaservices_card_vertical_medium_secondary_textsize = 2131166331;
        public static int mediaservices_card_vertical_placeholder_default_dimension = 2131166332;
        public static int mediaservices_card_vertical_placeholder_play_dimension = 2131166333;
        public static int mediaservices_card_vertical_primary_text_line_spacing_extra = 2131166334;
        public static int mediaservices_card_vertical_progress_radius = 2131166335;
        public static int mediaservices_card_vertical_radius = 2131166336;
        public static int mediaservices_card_vertical_scale = 2131166337;
        public static int mediaservices_card_vertical_secondary_text_left_padding = 2131166338;
        public static int mediaservices_card_vertical_small_content_padding = 2131166339;
        public static int mediaservices_card_vertical_small_icon_dimension = 2131166340;
        public static int mediaservices_card_vertical_small_max_width = 2131166341;
        public static int mediaservices_card_vertical_small_primary_textsize = 2131166342;
        public static int mediaservices_card_vertical_small_secondary_textsize = 2131166343;
        public static int mediaservices_card_vertical_thumbnail_default_dimension = 2131166344;
        public static int mediaservices_card_vertical_thumbnail_placeholder_dimension = 2131166345;
        public static int mediaservices_card_vertical_xlarge_content_padding = 2131166346;
        public static int mediaservices_card_vertical_xlarge_icon_dimension = 2131166347;
        public static int mediaservices_card_vertical_xlarge_max_width = 2131166348;
        public static int mediaservices_card_vertical_xlarge_primary_textsize = 2131166349;
        public static int mediaservices_card_vertical_xlarge_secondary_textsize = 2131166350;
        public static int mediaservices_card_vertical_xsmall_content_padding = 2131166351;
        public static int mediaservices_card_vertical_xsmall_icon_dimension = 2131166352;
        public static int mediaservices_card_vertical_xsmall_max_width = 2131166353;
        public static int mediaservices_card_vertical_xsmall_min_width = 2131166354;
        public static int mediaservices_card_vertical_xsmall_primary_textsize = 2131166355;
        public static int mediaservices_card_vertical_xsmall_secondary_textsize = 2131166356;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int mediaservices_card_progress = 2131232312;
        public static int mediaservices_ic_media_type_warning = 2131232338;
        public static int mediaservices_ic_placeholder_default = 2131232340;
        public static int mediaservices_ic_placeholder_video = 2131232342;

        private drawable() {
        }
    }

    public static final class id {
        public static int bottomContent = 2131427658;
        public static int cardContainer = 2131427729;
        public static int cardContent = 2131427730;
        public static int cardOverlay = 2131427732;
        public static int cardUploadOverlay = 2131427733;
        public static int fileCardLoadingIndicator = 2131428189;
        public static int imageViewIcon = 2131428345;
        public static int imageViewPlaceholder = 2131428346;
        public static int imageViewThumbnail = 2131428347;
        public static int imageViewThumbnailDefault = 2131428348;
        public static int progressBar = 2131428793;
        public static int progressBarContainer = 2131428794;
        public static int textViewSubtitle = 2131429255;
        public static int textViewTitle = 2131429256;
        public static int thumbnailDefaultContainer = 2131429281;

        private id() {
        }
    }

    public static final class integer {
        public static int mediaservices_card_vertical_large_maxlines = 2131492932;
        public static int mediaservices_card_vertical_medium_maxlines = 2131492933;
        public static int mediaservices_card_vertical_small_maxlines = 2131492934;
        public static int mediaservices_card_vertical_xlarge_maxlines = 2131492935;
        public static int mediaservices_card_vertical_xsmall_maxlines = 2131492936;

        private integer() {
        }
    }

    public static final class layout {
        public static int mediaservices_card_vertical = 2131624240;

        private layout() {
        }
    }

    public static final class string {
        public static int media_image_link_open_link_icon_description = 2132085022;
        public static int mediaservices_embed_action_try_again = 2132085033;
        public static int mediaservices_embed_card_failed = 2132085034;
        public static int mediaservices_embed_card_failed_tap_retry = 2132085035;
        public static int mediaservices_embed_card_menu_action_open = 2132085036;
        public static int mediaservices_embed_card_menu_action_remove = 2132085037;
        public static int mediaservices_embed_card_menu_action_select = 2132085038;

        private string() {
        }
    }

    public static final class styleable {
        public static int MediaCardLegacy_maxCardWidth = 0;
        public static int[] MediaCardLegacy = {2130969854};

        private styleable() {
        }
    }
}
