/*
 * Integer layout resource IDs: FragmentInviteBinding inflates fragment_invite, and
 * ViewInviteButtonBinding inflates view_invite_button, from these values.
 */
package com.atlassian.mobilekit.module.invite;

public final class R$layout {
    public static int fragment_invite = 2131624135;
    public static int view_contact = 2131624444;
    public static int view_invite_button = 2131624516;
    public static int view_no_contacts = 2131624540;
    public static int view_section_header = 2131624579;
    public static int view_select_phone_contacts = 2131624580;
}
