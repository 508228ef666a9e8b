/*
 * Integer IDs for the invite module's string resources: the contacts section label, the invite
 * button labels, the failure and license-exceeded messages, and the empty-contacts texts.
 */
package com.atlassian.mobilekit.module.invite;

public final class R$string {
    public static int invite_contacts_section_label = 2132084555;
    /**
     * Three button-text IDs, one each for the invite, invited and pending approval labels.
     */
    public static int invite_invite_button_text_invite = 2132084557;
    public static int invite_invite_button_text_invited = 2132084558;
    public static int invite_invite_button_text_pending_approval = 2132084559;
    public static int invite_invite_failed = 2132084560;
    public static int invite_license_exceeded_confirm_action = 2132084561;
    public static int invite_license_exceeded_message = 2132084562;
    public static int invite_no_contacts = 2132084563;
    public static int invite_no_contacts_no_read_contacts_permission = 2132084564;
}
