/*
 * Exposes the integer resource ID of the invite module's state_has_result attribute.
 */
package com.atlassian.mobilekit.module.invite;

public final class R$attr {
    public static int state_has_result = 2130970361;
}
