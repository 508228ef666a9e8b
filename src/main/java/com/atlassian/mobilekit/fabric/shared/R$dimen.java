/*
 * Maps three color-picker dimension resource names to their integer resource identifiers.
 */
package com.atlassian.mobilekit.fabric.shared;

public final class R$dimen {
  public static int color_picker_corner_radius = 2131165553;

  public static int color_picker_item_padding = 2131165555;

  public static int color_picker_item_height = 2131165554;
}
