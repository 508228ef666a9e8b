package com.atlassian.android.jira.core;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int cancel_button_right_margin = 2131165485;
        public static int cancel_button_top_margin = 2131165486;
        public static int qr_code_scanner_camera_overlay_height = 2131166743;
        public static int qr_code_scanner_camera_overlay_width = 2131166744;
        public static int top_action_bar_height = 2131166979;
        public static int top_action_bar_padding_horizontal = 2131166980;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int overlay_qr_code_reader = 2131232428;

        private drawable() {
        }
    }

    public static final class id {
        public static int cancel_button = 2131427726;
        public static int overlay = 2131428709;
        public static int preview_view = 2131428764;
        public static int qr_code_toolbar = 2131428846;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_qr_code_preview = 2131623968;
        public static int top_action_bar_in_live_camera = 2131624377;

        private layout() {
        }
    }
}
