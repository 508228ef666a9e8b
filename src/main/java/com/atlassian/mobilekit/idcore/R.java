package com.atlassian.mobilekit.idcore;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static int idcore_background = 0x7f150725;
    public static int idcore_choose_browser = 0x7f150726;
    public static int idcore_ok = 0x7f150727;
    public static int idcore_please_wait = 0x7f150728;
    public static int idcore_retry = 0x7f150729;
    public static int idcore_version = 0x7f15072a;
  }

  public static final class style {
    private style() {}

    public static int IdCore_BrowserChooserTitle = 0x7f1601fd;
    public static int IdCore_TextAppearance_Dialog_Body = 0x7f1601fe;
    public static int IdCore_TextAppearance_Dialog_Title = 0x7f1601ff;
  }

  public static final class dimen {
    private dimen() {}

    public static int idcore_chooser_custom_width = 0x7f070248;
    public static int idcore_chooser_icon_size = 0x7f070249;
    public static int idcore_chooser_item_text_view_padding = 0x7f07024a;
    public static int idcore_chooser_item_view_padding = 0x7f07024b;
    public static int idcore_chooser_layout_bottom = 0x7f07024c;
    public static int idcore_chooser_view_margin = 0x7f07024d;
    public static int idcore_dialog_button_padding = 0x7f07024e;
    public static int idcore_dialog_content_bottom_padding = 0x7f07024f;
    public static int idcore_dialog_title_bottom_padding = 0x7f070250;
    public static int idcore_dialog_title_horizontal_padding = 0x7f070251;
    public static int idcore_text_size_body = 0x7f070252;
    public static int idcore_text_size_toolbar_title = 0x7f070253;
    public static int idcore_title_top_padding = 0x7f070254;
  }

  public static final class bool {
    private bool() {}

    public static int idcore_is_tab = 0x7f05000a;
  }

  public static final class id {
    private id() {}

    public static int browserIcon = 0x7f0b0164;
    public static int browserText = 0x7f0b0165;
    public static int browser_chooser_recyclerview = 0x7f0b016b;
    public static int browser_chooser_title = 0x7f0b016c;
    public static int button_bar = 0x7f0b017c;
    public static int dialog_container = 0x7f0b02a2;
    public static int message = 0x7f0b04db;
    public static int negative_btn = 0x7f0b051c;
    public static int parentPanel = 0x7f0b0581;
    public static int positive_btn = 0x7f0b0596;
    public static int title = 0x7f0b07bb;
  }

  public static final class layout {
    private layout() {}

    public static int idcore_dialog_container = 0x7f0e00fe;
    public static int idcore_dialog_content = 0x7f0e00ff;
    public static int idcore_dialog_title = 0x7f0e0100;
    public static int idcore_intent_chooser_item_view = 0x7f0e0101;
    public static int idcore_intent_chooser_view = 0x7f0e0102;
  }

  public static final class drawable {
    private drawable() {}

    public static int idcore_dialog_button_text_state = 0x7f0804d8;
  }

  public static final class color {
    private color() {}

    public static int idcore_dialog_button_color = 0x7f060487;
    public static int idcore_dialog_content_color = 0x7f060488;
    public static int idcore_dialog_text_color = 0x7f060489;
  }
}
