/*
 * Supplies an AppTrustModuleApi to Dagger. get() takes a Context and an AtlassianAnonymousTracking
 * from the two providers held since construction. It passes them to
 * LibAuthTokenModule.INSTANCE.provideAppTrustApi, and a null result is rejected before it is
 * returned.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthTokenModule_ProvideAppTrustApiFactory implements Factory<AppTrustModuleApi> {
  private final Provider<Context> contextProvider;

  private final Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

  public LibAuthTokenModule_ProvideAppTrustApiFactory(Provider<Context> contextProvider,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider) {
    this.contextProvider = contextProvider;
    this.atlassianAnonymousTrackingProvider = atlassianAnonymousTrackingProvider;
  }

  @Override
  public AppTrustModuleApi get() {
    // Both providers are asked again on every call, so whether the same api object comes back
    // depends on those providers and on the module method.
    return provideAppTrustApi(contextProvider.get(), atlassianAnonymousTrackingProvider.get());
  }

  public static LibAuthTokenModule_ProvideAppTrustApiFactory create(
      Provider<Context> contextProvider,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider) {
    return new LibAuthTokenModule_ProvideAppTrustApiFactory(contextProvider, atlassianAnonymousTrackingProvider);
  }

  public static AppTrustModuleApi provideAppTrustApi(Context context,
      AtlassianAnonymousTracking atlassianAnonymousTracking) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null result never reaches the caller.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideAppTrustApi(context, atlassianAnonymousTracking));
  }
}
