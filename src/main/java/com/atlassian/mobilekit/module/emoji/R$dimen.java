/*
 * Static integer resource identifiers for the picker item's horizontal and vertical offset
 * dimensions.
 */
package com.atlassian.mobilekit.module.emoji;

public final class R$dimen {
  public static int picker_item_offset_x=0x7f0705f4;

  public static int picker_item_offset_y=0x7f0705f5;
}
