/*
 * Integer resource ids for the feedback toolbar's active and inactive control colours.
 */
package com.atlassian.mobilekit.module.feedback;

public final class R$color {
    public static int mk_fb_toolbarControlsActive = 2131101776;
    public static int mk_fb_toolbarControlsInactive = 2131101777;
}
