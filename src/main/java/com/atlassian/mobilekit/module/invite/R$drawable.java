/*
 * Integer resource IDs for three drawables of the invite module: the button background and the
 * close and up icons.
 */
package com.atlassian.mobilekit.module.invite;

public final class R$drawable {
    public static int invite_button_bg = 2131231963;
    public static int invite_ic_close = 2131231966;
    public static int invite_ic_up = 2131231967;
}
