/*
 * Maps three view ID names to integer identifiers; the binding classes look up the same names
 * through R.id to find child views.
 */
package com.atlassian.mobilekit.fabric.shared;

public final class R$id {
  public static int pagedListRetryButton = 2131428730;

  public static int pagedListErrorMessage = 2131428729;

  public static int itemLoadingProgressBar = 2131428438;
}
