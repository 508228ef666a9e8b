/*
 * Holds integer resource ids for the normal and small media thumbnail sizes.
 */
package com.atlassian.editor.media;

public final class R$dimen {
  public static int media_thumbnail_size = 0x7f070469;

  public static int media_thumbnail_size_small = 0x7f07046a;
}
