/*
 * Maps four layout resource names to integer identifiers; the binding classes inflate the error
 * and loading layouts by these names.
 */
package com.atlassian.mobilekit.fabric.shared;

public final class R$layout {
  public static int default_item_type_layout = 2131624041;

  public static int recycler_view_item_error = 2131624355;

  public static int recycler_view_item_loading = 2131624356;

  public static int recycler_view_item_empty = 2131624354;
}
