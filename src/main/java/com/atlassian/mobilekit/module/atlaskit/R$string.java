/*
 * Three integer identifiers for strings, each looked up by field name.
 */
package com.atlassian.mobilekit.module.atlaskit;

public final class R$string {
    public static int ak_extra_avatars = 2132082809;

    public static int ak_max = 2132082810;

    public static int ak_theme_name_dark = 2132082813;
}
