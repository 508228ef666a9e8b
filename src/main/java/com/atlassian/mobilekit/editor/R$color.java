/*
 * Holds one editor color resource id as a mutable static int.
 */
package com.atlassian.mobilekit.editor;

public final class R$color {
    public static int B300=2131099652;
}
