/*
 * Holds integer layout ids for the more button, the picker and the reactions container, each
 * inflated by its binding class.
 */
package com.atlassian.mobilekit.module.reactions;

import androidx.annotation.LayoutRes;

public final class R$layout {
  @LayoutRes
  public static int reaction_more_button = 0x7f0e019f;

  @LayoutRes
  public static int reaction_picker = 0x7f0e01a0;

  @LayoutRes
  public static int reactions_container = 0x7f0e01a1;
}
