/*
 * Holds integer resource ids for the reaction size dimensions and the picker's vertical offset,
 * resolved through Resources at run time.
 */
package com.atlassian.mobilekit.module.reactions;

import androidx.annotation.DimenRes;

public final class R$dimen {
  @DimenRes
  public static int quick_reaction_size = 0x7f07061a;

  @DimenRes
  public static int reaction_picker_y_offset = 0x7f07061e;

  @DimenRes
  public static int reaction_size_default = 0x7f07061f;

  @DimenRes
  public static int reaction_size_large = 0x7f070620;
}
