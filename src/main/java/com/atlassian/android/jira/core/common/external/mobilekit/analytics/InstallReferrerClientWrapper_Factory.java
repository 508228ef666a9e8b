/*
 * Creates InstallReferrerClientWrapper objects from the Android Application supplied by a Dagger
 * provider. Each get call fetches the application and builds a fresh wrapper through newInstance.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallReferrerClientWrapper_Factory implements Factory<InstallReferrerClientWrapper> {
  private final Provider<Application> applicationProvider;

  public InstallReferrerClientWrapper_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InstallReferrerClientWrapper get() {
    return newInstance(applicationProvider.get());
  }

  public static InstallReferrerClientWrapper_Factory create(
      Provider<Application> applicationProvider) {
    return new InstallReferrerClientWrapper_Factory(applicationProvider);
  }

  /**
   * Static entry point used by get. It also lets callers build the wrapper directly from an
   * Application, without going through the provider.
   */
  public static InstallReferrerClientWrapper newInstance(Application application) {
    return new InstallReferrerClientWrapper(application);
  }
}
