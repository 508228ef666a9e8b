/*
 * Theme attribute ID for the profiles module's shimmer box view style.
 */
package com.atlassian.mobilekit.module.profiles;

public final class R$attr {
    public static int shimmerBoxViewStyle = 2130970256;
}
