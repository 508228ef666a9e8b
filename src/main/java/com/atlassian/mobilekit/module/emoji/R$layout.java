/*
 * Static integer layout identifiers. emoji_category_item is inflated for each category holder, and
 * emoji_typeahead_item by EmojiTypeaheadItemBinding.inflate.
 */
package com.atlassian.mobilekit.module.emoji;

public final class R$layout {
  public static int emoji_category_item=0x7f0e007d;

  public static int emoji_icon=0x7f0e007e;

  public static int emoji_page_item=0x7f0e0080;

  public static int emoji_picker_item=0x7f0e0081;

  public static int emoji_picker_view=0x7f0e0082;

  public static int emoji_typeahead_item=0x7f0e0083;

  public static int emoji_variants=0x7f0e0084;
}
