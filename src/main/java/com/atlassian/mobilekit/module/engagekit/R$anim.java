/*
 * Static integer resource identifiers for the module's dialog enter and exit animations.
 */
package com.atlassian.mobilekit.module.engagekit;

public final class R$anim {
    public static int engagekit_dialog_in = 2130772005;
    public static int engagekit_dialog_out = 2130772006;
    public static int engagekit_dialog_window_in = 2130772007;
    public static int engagekit_dialog_window_out = 2130772008;
}
