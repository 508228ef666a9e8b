/*
 * Exposes integer resource IDs for emoticon and thumbnail dimension values.
 */
package com.atlassian.mobilekit.infrastructure.html;

public final class R$dimen {
  public static int emoticon_size = 2131165663;
  /** Size of thumbnail
   */
  public static int thumbnail_size = 2131166925;
}
