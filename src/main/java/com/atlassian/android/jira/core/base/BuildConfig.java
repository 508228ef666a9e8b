package com.atlassian.android.jira.core.base;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);

  public static final String LIBRARY_PACKAGE_NAME = "com.atlassian.android.jira.core.base";

  public static final String BUILD_TYPE = "release";

  public static final String NEW_RELIC_API_KEY = "YOUR_NEW_RELIC_API_KEY";

  public static final String GOOGLE_CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID";

  public static final com.atlassian.mobilekit.module.featureflags.FetcherEnvironment FEATURE_FLAG_ENV = com.atlassian.mobilekit.module.featureflags.FetcherEnvironment.PROD;

  public static final String FEATURE_FLAG_API_KEY = "YOUR_FEATURE_FLAG_API_KEY";

  public static final boolean ENABLE_LOGIN_GSL = true;

  public static final String BUILD_NUMBER = "4";
}
