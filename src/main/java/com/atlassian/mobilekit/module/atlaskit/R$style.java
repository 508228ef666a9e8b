/*
 * Four integer identifiers for styles, listed in text order of name with rising values.
 */
package com.atlassian.mobilekit.module.atlaskit;

public final class R$style {
    public static int AtlasKit_Dark = 2132148280;

    public static int AtlasKit_FullScreenDialog = 2132148291;

    public static int AtlasKit_Light = 2132148293;

    public static int ak_textfield_color_tint = 2132149850;
}
