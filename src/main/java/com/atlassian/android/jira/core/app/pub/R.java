package com.atlassian.android.jira.core.app.pub;

public final class R {
  private R() {
  }

  public static final class string {
    public static int default_web_client_id = 2132083829;

    public static int firebase_database_url = 2132084405;

    public static int gcm_defaultSenderId = 2132084465;

    public static int google_api_key = 2132084483;

    public static int google_app_id = 2132084484;

    public static int google_crash_reporting_api_key = 2132084485;

    public static int google_storage_bucket = 2132084486;

    public static int project_id = 2132085510;

    private string() {
    }
  }
}
