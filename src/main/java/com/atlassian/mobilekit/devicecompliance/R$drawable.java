/*
 * Holds the integer resource ID for the device compliance app-locked drawable.
 */
package com.atlassian.mobilekit.devicecompliance;

public final class R$drawable {
  public static int devicecompliance_app_locked = 2131231597;
}
