/*
 * Creates AppUpdateConfig for Dagger from the Application and a FeatureFlagClient. The constructor
 * stores both providers; get reads each once per call and passes the pair to newInstance, which
 * calls the AppUpdateConfig constructor in the same parameter order.
 */
package com.atlassian.android.jira.core.features.appupdate.domain;

import android.app.Application;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateConfig_Factory implements Factory<AppUpdateConfig> {
  private final Provider<Application> applicationProvider;

  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  public AppUpdateConfig_Factory(Provider<Application> applicationProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.applicationProvider = applicationProvider;
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public AppUpdateConfig get() {
    // The application is read before the feature flag client; if either provider throws, the
    // exception propagates and no config is built.
    return newInstance(applicationProvider.get(), featureFlagClientProvider.get());
  }

  public static AppUpdateConfig_Factory create(Provider<Application> applicationProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new AppUpdateConfig_Factory(applicationProvider, featureFlagClientProvider);
  }

  public static AppUpdateConfig newInstance(Application application,
      FeatureFlagClient featureFlagClient) {
    return new AppUpdateConfig(application, featureFlagClient);
  }
}
