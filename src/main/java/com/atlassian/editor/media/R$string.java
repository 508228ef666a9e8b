/*
 * Holds integer string resource ids for media editor labels, covering view and layout choices,
 * loading and upload states, a retry prompt and a file-type icon content description.
 */
package com.atlassian.editor.media;

public final class R$string {
  /**
   * As non-final fields these ids cannot be switch case labels, so compare them with if statements
   * instead.
   */
  public static int editor_media_change_view = 0x7f150544;

  public static int editor_media_display_inline = 0x7f150545;

  public static int editor_media_display_thumbnail = 0x7f150546;

  public static int editor_media_failed_to_load = 0x7f150547;

  public static int editor_media_layout_type_center = 0x7f150548;

  public static int editor_media_layout_type_left = 0x7f150549;

  public static int editor_media_layout_type_right = 0x7f15054a;

  public static int editor_media_layout_type_wrap_left = 0x7f15054b;

  public static int editor_media_layout_type_wrap_right = 0x7f15054c;

  public static int editor_media_tap_to_retry = 0x7f15054d;

  public static int editor_media_uploading = 0x7f15054e;

  public static int editor_media_uploading_error = 0x7f15054f;

  public static int filetype_icon_content_description = 0x7f15065e;

  public static int inline_media_loading = 0x7f150743;
}
