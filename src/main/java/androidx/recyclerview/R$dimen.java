/*
 * Dimension resource ids for fast-scroll thickness, margin and minimum range, and for item touch
 * helper drag scrolling and swipe escape velocities. The fields are non-final static ints.
 */
package androidx.recyclerview;

public final class R$dimen {
    public static int fastscroll_default_thickness = 2131165710;
    public static int fastscroll_margin = 2131165711;
    public static int fastscroll_minimum_range = 2131165712;
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131165839;
    public static int item_touch_helper_swipe_escape_max_velocity = 2131165840;
    public static int item_touch_helper_swipe_escape_velocity = 2131165841;
}
