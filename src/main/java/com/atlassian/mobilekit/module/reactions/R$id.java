/*
 * Holds the integer view ids that the reactions bindings look up by calling findChildViewById.
 */
package com.atlassian.mobilekit.module.reactions;

import androidx.annotation.IdRes;

public final class R$id {
  @IdRes
  public static int addReactionButton = 0x7f0b008b;

  @IdRes
  public static int existingReactionsContainer = 0x7f0b0307;

  @IdRes
  public static int more_button = 0x7f0b04f0;
}
