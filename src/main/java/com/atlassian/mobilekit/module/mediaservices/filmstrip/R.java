package com.atlassian.mobilekit.module.mediaservices.filmstrip;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int filmstripMultipleItemsHeight = 2130969481;
        public static int filmstripSingleItemWidth = 2130969482;

        private attr() {
        }
    }

    public static final class id {
        public static int recyclerView = 2131428866;

        private id() {
        }
    }

    public static final class layout {
        public static int media_filmstrip_view = 2131624238;

        private layout() {
        }
    }

    public static final class string {
        public static int open_link = 2132085321;

        private string() {
        }
    }

    public static final class styleable {
        public static int[] MediaRecyclerView = {R.attr.filmstripMultipleItemsHeight, R.attr.filmstripSingleItemWidth};
        public static int MediaRecyclerView_filmstripMultipleItemsHeight = 0;
        public static int MediaRecyclerView_filmstripSingleItemWidth = 1;

        private styleable() {
        }
    }
}
