/*
 * Style resource ID for the profiles module's shimmer box view.
 */
package com.atlassian.mobilekit.module.profiles;

public final class R$style {
    public static int ShimmerBoxViewStyle = 2132148948;
}
