/*
 * Declares the styleable attribute array for TooltipImageView and the index of its tooltip
 * attribute within that array.
 */
package com.atlassian.mobilekit.fabric.shared;

public final class R$styleable {
  public static int[] TooltipImageView = {2130970636};

  /**
   * Never assigned, so it holds the int default 0, which is the position of the array's only
   * entry.
   */
  public static int TooltipImageView_tooltip;
}
