/*
 * Integer layout ids that the activity and attachment item bindings pass to
 * LayoutInflater.inflate.
 */
package com.atlassian.mobilekit.module.feedback;

public final class R$layout {
    public static int mk_fb_activity_feedback = 2131624270;
    public static int mk_fb_feedback_item_attachment = 2131624271;
}
