/*
 * Maps the two tick drawable resource names to integer resource identifiers.
 */
package com.atlassian.mobilekit.fabric.shared;

public final class R$drawable {
  public static int ic_tick = 2131231920;

  public static int ic_tick_dark = 2131231921;
}
