/*
 * Two mutable static integer identifiers, each read by its field name.
 */
package com.atlassian.mobilekit.module.atlaskit;

public final class R$anim {
    public static int ak_slide_in_right = 2130771987;

    public static int ak_slide_out_left = 2130771988;
}
