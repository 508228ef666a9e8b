/*
 * Layout resource ID for the profiles module's shimmer box.
 */
package com.atlassian.mobilekit.module.profiles;

public final class R$layout {
    public static int mk_profile_shimmer_box = 2131624277;
}
