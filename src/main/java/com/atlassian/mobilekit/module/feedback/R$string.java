/*
 * Integer resource ids for the feedback module's texts. Most error, warning and success dialogs
 * have a title id and a description id. Other ids cover the feedback types, the send and sending
 * labels, the contact and privacy wording, and enabling or disabling shake to feedback.
 */
package com.atlassian.mobilekit.module.feedback;

public final class R$string {
    public static int mk_fb_confirm_shake_to_feedback = 2132085092;
    public static int mk_fb_consent_to_contact_privacy = 2132085094;
    public static int mk_fb_disable_feedback = 2132085097;
    public static int mk_fb_email_error = 2132085098;
    /**
     * Title and description ids are separate fields, so a dialog that shows both needs each id
     * looked up on its own.
     */
    public static int mk_fb_empty_feedback_error_dialog_description = 2132085101;
    public static int mk_fb_empty_feedback_error_dialog_title = 2132085102;
    public static int mk_fb_enable_feedback = 2132085103;
    public static int mk_fb_feedback_hint = 2132085106;
    /**
     * The three feedback type ids sit together here, and mk_fb_feedback_type_title is their
     * heading.
     */
    public static int mk_fb_feedback_type_bug = 2132085108;
    public static int mk_fb_feedback_type_how_do_i = 2132085109;
    public static int mk_fb_feedback_type_improvement = 2132085110;
    public static int mk_fb_feedback_type_title = 2132085112;
    public static int mk_fb_general_error_dialog_description = 2132085114;
    public static int mk_fb_general_error_dialog_title = 2132085115;
    /**
     * The upload warning has a max-size variant as well as the plain one, and the plain one also
     * has its own button text id.
     */
    public static int mk_fb_max_size_warning_upload_dialog_description = 2132085117;
    public static int mk_fb_max_size_warning_upload_dialog_title = 2132085118;
    public static int mk_fb_offline_error_dialog_description = 2132085120;
    public static int mk_fb_offline_error_dialog_title = 2132085121;
    public static int mk_fb_send = 2132085125;
    public static int mk_fb_send_feedback = 2132085126;
    public static int mk_fb_sending = 2132085127;
    public static int mk_fb_shake_your_phone_for_feedback = 2132085128;
    public static int mk_fb_submitted_by_description = 2132085129;
    public static int mk_fb_success_feedback_dialog_description = 2132085130;
    public static int mk_fb_success_feedback_dialog_title = 2132085131;
    public static int mk_fb_warning_upload_dialog_button = 2132085132;
    public static int mk_fb_warning_upload_dialog_description = 2132085133;
    public static int mk_fb_warning_upload_dialog_title = 2132085134;
}
