/*
 * Builds a DefaultAppTypeInfoProvider for Dagger. It pulls an Application from the held provider
 * on each get call and passes it to the constructor.
 */
package com.atlassian.android.jira.core.features.issue.view;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAppTypeInfoProvider_Factory implements Factory<DefaultAppTypeInfoProvider> {
  private final Provider<Application> applicationProvider;

  public DefaultAppTypeInfoProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DefaultAppTypeInfoProvider get() {
    // Each call resolves the provider again and builds a new instance, so any scoping or caching
    // is left to whatever wraps this factory.
    return newInstance(applicationProvider.get());
  }

  public static DefaultAppTypeInfoProvider_Factory create(
      Provider<Application> applicationProvider) {
    return new DefaultAppTypeInfoProvider_Factory(applicationProvider);
  }

  public static DefaultAppTypeInfoProvider newInstance(Application application) {
    return new DefaultAppTypeInfoProvider(application);
  }
}
