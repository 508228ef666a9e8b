package com.atlassian.mobilekit.module.authentication.localauth;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int authlocal_primary_background_color = 2130968704;
        public static int authlocal_primary_button_background_color = 2130968705;
        public static int authlocal_primary_button_text_color = 2130968706;

        private attr() {
        }
    }

    public static final class color {
        public static int authlocal_text_medium_emphasis_color = 2131100582;

        private color() {
        }
    }

    public static final class dimen {
        public static int authlocal_app_lock_desc_margin_top = 2131165383;
        public static int authlocal_app_lock_logo_margin_top = 2131165384;
        public static int authlocal_app_lock_title_margin_top = 2131165385;
        public static int authlocal_logo_height = 2131165386;
        public static int authlocal_logo_margin_top = 2131165387;
        public static int authlocal_retry_btn_margin_sides = 2131165388;
        public static int authlocal_retry_btn_margin_top = 2131165389;
        public static int authlocal_retry_btn_width = 2131165390;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int authlocal_app_locked = 2131231532;
        public static int authlocal_button_selector = 2131231533;
        public static int authlocal_button_shape = 2131231534;

        private drawable() {
        }
    }

    public static final class id {
        public static int authlocal_btn_retry = 2131427581;
        public static int authlocal_img_lock = 2131427582;
        public static int authlocal_product_logo = 2131427583;
        public static int authlocal_progressbar = 2131427584;
        public static int authlocal_txt_app_locked_desc = 2131427585;
        public static int authlocal_txt_app_locked_title = 2131427586;

        private id() {
        }
    }

    public static final class layout {
        public static int authlocal_screen = 2131624025;
        public static int authlocal_transparent_screen = 2131624026;

        private layout() {
        }
    }

    public static final class string {
        public static int authlocal_app_locked_desc = 2132083346;
        public static int authlocal_app_locked_title = 2132083347;
        public static int authlocal_retry = 2132083348;
        public static int authlocal_version = 2132083349;

        private string() {
        }
    }

    public static final class style {
        public static int AuthLocal_Theme = 2132148334;
        public static int AuthLocal_Theme_FullScreen = 2132148335;
        public static int AuthLocal_Theme_Transparent = 2132148336;

        private style() {
        }
    }
}
