/*
 * Produces the GoogleApiProvider from the Application taken from its provider, by delegating to
 * the module's provideGoogleApiProvider. Construction stores only the module and provider, and the
 * Application is resolved inside get(). The static helper turns a null module result into
 * NullPointerException, and every get() calls the module again because no result is kept here.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import android.app.Application;

import com.atlassian.android.jira.core.common.external.google.GoogleApiProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideGoogleApiProviderFactory implements Factory<GoogleApiProvider> {
  private final BaseApplicationModule module;

  private final Provider<Application> applicationProvider;

  public BaseApplicationModule_ProvideGoogleApiProviderFactory(BaseApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoogleApiProvider get() {
    // Resolution happens per call, so the Application provider must be usable by the time the
    // first GoogleApiProvider is requested.
    return provideGoogleApiProvider(module, applicationProvider.get());
  }

  public static BaseApplicationModule_ProvideGoogleApiProviderFactory create(
      BaseApplicationModule module, Provider<Application> applicationProvider) {
    return new BaseApplicationModule_ProvideGoogleApiProviderFactory(module, applicationProvider);
  }

  public static GoogleApiProvider provideGoogleApiProvider(BaseApplicationModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleApiProvider(application));
  }
}
