/*
 * Holds integer style resource ids for the picker popup and for the default and large reaction
 * view styles.
 */
package com.atlassian.mobilekit.module.reactions;

import androidx.annotation.StyleRes;

public final class R$style {
  @StyleRes
  public static int ReactionPickerPopup = 0x7f160277;

  @StyleRes
  public static int ReactionViewDefault = 0x7f160278;

  @StyleRes
  public static int ReactionViewLarge = 0x7f160279;
}
