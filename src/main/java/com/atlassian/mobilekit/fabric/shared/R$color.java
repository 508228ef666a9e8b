/*
 * Maps three Android color resource names to their integer resource identifiers.
 */
package com.atlassian.mobilekit.fabric.shared;

public final class R$color {
  public static int dark_theme_web_default_text = 2131100712;

  public static int checkable_icon_disableonly = 2131100645;

  public static int checkable_icon_inverse = 2131100646;
}
