/*
 * Styleable data for RecyclerView: the int array lists attribute ids, and each RecyclerView_*
 * constant is an index into that array. The constants and the array must keep the same order.
 */
package androidx.recyclerview;

public final class R$styleable {
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;
    /**
     * Positions match the index constants above. For example, RecyclerView_android_orientation is
     * 0 and element 0 is android.R.attr.orientation, clipToPadding is 1 and descendantFocusability
     * is 2. The remaining nine plain ints fill indexes 3 to 11, making twelve elements.
     */
    public static int[] RecyclerView = {
            android.R.attr.orientation, android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability, 2130969476,
            2130969477,
            2130969478,
            2130969479,
            2130969480, 2130969678,
            2130970178, 2130970323, 2130970342
    };
}
