package com.atlassian.mobilekit.infrastructure.html;

/**
 * Non-final resource id, read at run time rather than inlined.
 */
public final class R$string {
  /** Message when trying to open URL, but no activity found to handle URI
   */
  public static int no_activity_found_for_url = 2132085226;
}
