/*
 * Holds the integer identifier that other code reads for the step_up_lock_icon drawable.
 */
package com.atlassian.mobilekit.eus;

public final class R$drawable {

    public static int step_up_lock_icon = 2131232455;
}
