/*
 * Lists the attribute ids of the ReactionsView styleable, and the index constants below give each
 * attribute's position in that array. For example, ReactionsView_reactionSize is 3, which selects
 * the fourth id when reading a TypedArray.
 */
package com.atlassian.mobilekit.module.reactions;

public final class R$styleable {
  public static int[] ReactionsView = {
      0x7f040036, 0x7f0403c2, 0x7f0403d3, 0x7f040609, 0x7f040610, 0x7f040615
  };

  public static int ReactionsView_addReactionButtonMode = 0;

  public static int ReactionsView_footer_view_layout = 1;

  public static int ReactionsView_header_view_layout = 2;

  public static int ReactionsView_reactionSize = 3;

  public static int ReactionsView_reactionsUpdateMode = 4;

  public static int ReactionsView_rearrangeReactionsOnLoad = 5;
}
