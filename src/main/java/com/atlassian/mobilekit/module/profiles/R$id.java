/*
 * View ID constant for the profiles module's shimmer box image.
 */
package com.atlassian.mobilekit.module.profiles;

public final class R$id {
    public static int shimmerBoxImage = 2131429032;
}
