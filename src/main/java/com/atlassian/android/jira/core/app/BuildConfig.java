package com.atlassian.android.jira.core.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.atlassian.android.jira.core";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 158001004;

  public static final String VERSION_NAME = "158.1.4";

  public static final com.atlassian.mobilekit.module.authentication.BuildMode LOGIN_BUILD_MODE = com.atlassian.mobilekit.module.authentication.BuildMode.PRODUCTION;

  public static final boolean IS_BENCHMARKING = false;
}
