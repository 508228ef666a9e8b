/*
 * Holds integer drawable resource ids for media file-type icons, one public static field per icon,
 * covering types such as audio, PDF, spreadsheet, video and unknown.
 */
package com.atlassian.editor.media;

public final class R$drawable {
  /**
   * These fields are not final, so their values are not compile-time constants: they cannot serve
   * as switch case labels and are read at run time. The ids are not consecutive, so refer to each
   * one by name instead of deriving it from another.
   */
  public static int mediaservices_ic_archieve = 0x7f08063a;

  public static int mediaservices_ic_audio = 0x7f08063b;

  public static int mediaservices_ic_document = 0x7f080641;

  public static int mediaservices_ic_excel_spreadsheet = 0x7f080642;

  public static int mediaservices_ic_executable = 0x7f080643;

  public static int mediaservices_ic_figma = 0x7f080644;

  public static int mediaservices_ic_gif = 0x7f080646;

  public static int mediaservices_ic_google_doc = 0x7f080647;

  public static int mediaservices_ic_google_form = 0x7f080648;

  public static int mediaservices_ic_google_sheet = 0x7f080649;

  public static int mediaservices_ic_google_slide = 0x7f08064a;

  public static int mediaservices_ic_image = 0x7f08064b;

  public static int mediaservices_ic_media_type_warning = 0x7f080652;

  public static int mediaservices_ic_pdf_document = 0x7f080653;

  public static int mediaservices_ic_placeholder_default = 0x7f080654;

  public static int mediaservices_ic_powerpoint_presentation = 0x7f080657;

  public static int mediaservices_ic_presentation = 0x7f080658;

  public static int mediaservices_ic_sketch = 0x7f08065b;

  public static int mediaservices_ic_source_code = 0x7f08065c;

  public static int mediaservices_ic_spreadsheet = 0x7f08065d;

  public static int mediaservices_ic_unknown = 0x7f08065e;

  public static int mediaservices_ic_video = 0x7f08065f;

  public static int mediaservices_ic_word_document = 0x7f080661;
}
