/*
 * Static integer identifiers for string resources: one label for each emoji picker category, plus
 * an accessibility name for the typeahead provider. EmojiCategoryBinder resolves the category
 * labels through Context.getString to set each icon's content description and tooltip.
 */
package com.atlassian.mobilekit.module.emoji;

public final class R$string {
  public static int emoji_picker_category_activities=0x7f15059d;

  public static int emoji_picker_category_custom=0x7f15059e;

  public static int emoji_picker_category_flags=0x7f15059f;

  public static int emoji_picker_category_foods=0x7f1505a0;

  public static int emoji_picker_category_frequent=0x7f1505a1;

  public static int emoji_picker_category_nature=0x7f1505a2;

  public static int emoji_picker_category_objects=0x7f1505a3;

  public static int emoji_picker_category_people=0x7f1505a4;

  public static int emoji_picker_category_places=0x7f1505a5;

  public static int emoji_picker_category_productivity=0x7f1505a6;

  public static int emoji_picker_category_symbols=0x7f1505a7;

  public static int emoji_typeahead_provider_accessibility_name=0x7f1505a9;
}
