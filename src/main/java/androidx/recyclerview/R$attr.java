/*
 * A single attribute resource constant, recyclerViewStyle, held as a plain int field.
 */
package androidx.recyclerview;

public final class R$attr {
    public static int recyclerViewStyle = 2130970134;
}
