/*
 * Holds the integer resource id of the reactions view transition.
 */
package com.atlassian.mobilekit.module.reactions;

import androidx.annotation.TransitionRes;

public final class R$transition {
  @TransitionRes
  public static int reactions_view = 0x7f180000;
}
