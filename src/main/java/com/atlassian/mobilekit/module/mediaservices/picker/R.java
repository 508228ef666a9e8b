package com.atlassian.mobilekit.module.mediaservices.picker;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int mediaservices_picker_fab_margin = 2131166364;
        public static int mediaservices_picker_images_size = 2131166365;
        public static int mediaservices_picker_item_margin_lr = 2131166366;
        public static int mediaservices_picker_item_size = 2131166367;
        public static int mediaservices_picker_item_text_size = 2131166368;
        public static int mediaservices_picker_launcher_item_icon_dimension = 2131166369;
        public static int mediaservices_picker_launcher_item_icon_margin = 2131166370;
        public static int mediaservices_picker_launcher_item_padding = 2131166371;
        public static int mediaservices_picker_margin_bt = 2131166372;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int mediaservices_ic_camera = 2131232316;
        public static int mediaservices_ic_camera_video = 2131232317;
        public static int mediaservices_ic_file = 2131232325;
        public static int mediaservices_ic_image = 2131232331;
        public static int mediaservices_ic_video_library = 2131232352;

        private drawable() {
        }
    }

    public static final class id {
        public static int imageView = 2131428344;
        public static int recyclerView = 2131428866;
        public static int textView = 2131429253;

        private id() {
        }
    }

    public static final class layout {
        public static int mediaservices_picker = 2131624246;
        public static int mediaservices_picker_item = 2131624247;

        private layout() {
        }
    }

    public static final class string {
        public static int mediaservices_picker_alert_permission_camera = 2132085039;
        public static int mediaservices_picker_alert_permission_external_storage = 2132085040;
        public static int mediaservices_picker_choicemenu_file = 2132085041;
        public static int mediaservices_picker_choicemenu_image = 2132085042;
        public static int mediaservices_picker_choicemenu_media = 2132085043;
        public static int mediaservices_picker_choicemenu_takeanewphoto = 2132085044;
        public static int mediaservices_picker_choicemenu_takeanewvideo = 2132085045;
        public static int mediaservices_picker_choicemenu_video = 2132085046;

        private string() {
        }
    }
}
