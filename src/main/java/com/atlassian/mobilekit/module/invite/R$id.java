/*
 * Integer view IDs that the binding classes pass to findChildViewById to find child views in
 * inflated layouts. When a lookup fails, getResourceName turns the ID back into its name for the
 * error message.
 */
package com.atlassian.mobilekit.module.invite;

public final class R$id {
    public static int buttonText = 2131427705;
    public static int contactImage = 2131427871;
    public static int contactInviteButton = 2131427872;
    public static int inviteButtonStart = 2131428379;
    public static int inviteContent = 2131428380;
    public static int inviteSearchField = 2131428382;
    public static int inviteSearchFieldClearButton = 2131428383;
    public static int inviteToolbar = 2131428384;
    public static int progress = 2131428792;
    public static int subtitle = 2131429189;
    public static int title = 2131429307;
}
