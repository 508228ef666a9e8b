/*
 * A single id resource constant for the item touch helper's previous elevation.
 */
package androidx.recyclerview;

public final class R$id {
    public static int item_touch_helper_previous_elevation = 2131428442;
}
