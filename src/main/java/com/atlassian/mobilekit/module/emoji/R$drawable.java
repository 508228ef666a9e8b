/*
 * Static integer resource identifiers for the emoji category icons, including frequent, custom and
 * placeholder. EmojiCategoryBinder passes these to setImageResource when it binds each category's
 * icon.
 */
package com.atlassian.mobilekit.module.emoji;

public final class R$drawable {
  public static int ic_emoji_activity=0x7f080416;

  public static int ic_emoji_custom=0x7f080417;

  public static int ic_emoji_flags=0x7f080418;

  public static int ic_emoji_food=0x7f080419;

  public static int ic_emoji_frequent=0x7f08041a;

  public static int ic_emoji_nature=0x7f08041b;

  public static int ic_emoji_objects=0x7f08041c;

  public static int ic_emoji_people=0x7f08041d;

  public static int ic_emoji_place=0x7f08041e;

  public static int ic_emoji_placeholder=0x7f08041f;

  public static int ic_emoji_productivity=0x7f080420;

  public static int ic_emoji_symbol=0x7f080421;
}
