/*
 * Exposes integer resource IDs for large and small placeholder drawables.
 */
package com.atlassian.mobilekit.infrastructure.html;

public final class R$drawable {
  public static int ic_placeholder_large = 2131231888;
  public static int ic_placeholder_small = 2131231889;
}
