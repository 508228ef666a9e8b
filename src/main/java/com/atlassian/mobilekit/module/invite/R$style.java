/*
 * Holds the resource ID of the invite module's Invite_Dialog style.
 */
package com.atlassian.mobilekit.module.invite;

public final class R$style {
    public static int Invite_Dialog = 2132148737;
}
