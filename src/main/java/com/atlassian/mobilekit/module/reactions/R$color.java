/*
 * Holds the integer resource id of the single color used for reaction text.
 */
package com.atlassian.mobilekit.module.reactions;

import androidx.annotation.ColorRes;

public final class R$color {
  @ColorRes
  public static int reaction_text = 0x7f0608d0;
}
