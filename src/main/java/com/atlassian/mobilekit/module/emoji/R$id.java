/*
 * Static integer view identifiers. The category holder looks up icon, and
 * EmojiTypeaheadItemBinding.bind looks up emojiImage and shortName.
 */
package com.atlassian.mobilekit.module.emoji;

public final class R$id {
  public static int backspace=0x7f0b0122;

  public static int categories=0x7f0b0197;

  public static int dropdown=0x7f0b02c3;

  public static int emojiImage=0x7f0b02d9;

  public static int emojies=0x7f0b02dc;

  public static int hide_keyboard=0x7f0b03d5;

  public static int icon=0x7f0b03e8;

  public static int shortName=0x7f0b06aa;
}
