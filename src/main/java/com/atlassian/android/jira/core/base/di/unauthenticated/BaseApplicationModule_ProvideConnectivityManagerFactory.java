/*
 * Yields an Android ConnectivityManager by passing the Application from its provider to the
 * module's provideConnectivityManager.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final BaseApplicationModule module;

  private final Provider<Application> applicationProvider;

  public BaseApplicationModule_ProvideConnectivityManagerFactory(BaseApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module, applicationProvider.get());
  }

  public static BaseApplicationModule_ProvideConnectivityManagerFactory create(
      BaseApplicationModule module, Provider<Application> applicationProvider) {
    return new BaseApplicationModule_ProvideConnectivityManagerFactory(module, applicationProvider);
  }

  public static ConnectivityManager provideConnectivityManager(BaseApplicationModule instance,
      Application application) {
    // Android's getSystemService can return null for an unavailable service. If the module passes
    // such a null on, this check throws a NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(application));
  }
}
