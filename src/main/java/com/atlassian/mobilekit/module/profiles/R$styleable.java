/*
 * Styleable array for ShimmerBoxView, in which index boxColor selects its single attribute.
 */
package com.atlassian.mobilekit.module.profiles;

public final class R$styleable {
    public static int ShimmerBoxView_boxColor = 0;
    public static int[] ShimmerBoxView = {2130968790};
}
