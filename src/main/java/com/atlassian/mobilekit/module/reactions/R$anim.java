/*
 * Holds the static, non-final integer resource id of the module's one animation.
 */
package com.atlassian.mobilekit.module.reactions;

import androidx.annotation.AnimRes;

public final class R$anim {
  @AnimRes
  public static int zoom_in_out = 0x7f01004e;
}
