/*
 * Produces the AppSwitcher binding from an Application and an AtlassianAnonymousTracking instance.
 * get() resolves the Application provider first, then the tracking provider, and passes both to
 * UnauthenticatedModule.provideAppSwitcherModule. The factory keeps only the module and the two
 * providers, so each get() repeats the lookups and the module call.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.app.Application;

import com.atlassian.mobilekit.module.appswitcher.AppSwitcher;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideAppSwitcherModuleFactory implements Factory<AppSwitcher> {
  private final UnauthenticatedModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the anonymous tracking instance handed to the app switcher; on every get() it is
   * resolved after the Application.
   */
  private final Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

  public UnauthenticatedModule_ProvideAppSwitcherModuleFactory(UnauthenticatedModule module,
      Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.atlassianAnonymousTrackingProvider = atlassianAnonymousTrackingProvider;
  }

  @Override
  public AppSwitcher get() {
    return provideAppSwitcherModule(module, applicationProvider.get(), atlassianAnonymousTrackingProvider.get());
  }

  public static UnauthenticatedModule_ProvideAppSwitcherModuleFactory create(
      UnauthenticatedModule module, Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider) {
    return new UnauthenticatedModule_ProvideAppSwitcherModuleFactory(module, applicationProvider, atlassianAnonymousTrackingProvider);
  }

  public static AppSwitcher provideAppSwitcherModule(UnauthenticatedModule instance,
      Application application,
      AtlassianAnonymousTracking atlassianAnonymousTracking) {
    // Rejects a null AppSwitcher from the module with NullPointerException, so the binding is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppSwitcherModule(application, atlassianAnonymousTracking));
  }
}
