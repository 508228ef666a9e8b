package com.atlassian.android.jira.core.presentation.utils;

public final class R {

  private R() {
  }

  public static final class string {

    private string() {
    }

    public static int datetime_just_now = 2132083822;
    public static int last_updated_hours_ago = 2132084861;
    public static int last_updated_just_now = 2132084862;
    public static int last_updated_minutes_ago = 2132084863;
  }
}
