/*
 * Holds int resource identifiers for three drawables, which code reads by field name.
 */
package com.atlassian.mobilekit.editor.ui.components;

public final class R$drawable {
    public static int ic_ne_decision = 2131231857;
    public static int mediaservices_ic_comment_bubble = 2131232320;
    public static int mediaservices_ic_placeholder_video = 2131232342;
}
