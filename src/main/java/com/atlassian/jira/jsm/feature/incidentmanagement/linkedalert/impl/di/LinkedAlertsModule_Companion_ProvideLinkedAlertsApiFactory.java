/*
 * Dagger factory for LinkedAlertsApi. Each get() takes a SiteProvider and a Retrofit from its
 * providers and runs the module's companion provider method, with no caching of its own.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.di;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.data.LinkedAlertsApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LinkedAlertsModule_Companion_ProvideLinkedAlertsApiFactory implements Factory<LinkedAlertsApi> {
  private final Provider<SiteProvider> siteProviderProvider;

  private final Provider<Retrofit> retrofitProvider;

  public LinkedAlertsModule_Companion_ProvideLinkedAlertsApiFactory(Provider<SiteProvider> siteProviderProvider, Provider<Retrofit> retrofitProvider) {
    this.siteProviderProvider = siteProviderProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LinkedAlertsApi get() {
    // Providers are read on every call, so each get() builds a new API instance.
    return provideLinkedAlertsApi(siteProviderProvider.get(), retrofitProvider.get());
  }

  public static LinkedAlertsModule_Companion_ProvideLinkedAlertsApiFactory create(Provider<SiteProvider> siteProviderProvider, Provider<Retrofit> retrofitProvider) {
    return new LinkedAlertsModule_Companion_ProvideLinkedAlertsApiFactory(siteProviderProvider, retrofitProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies.
   */
  public static LinkedAlertsApi provideLinkedAlertsApi(SiteProvider siteProvider, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the provider method returned null.
    return Preconditions.checkNotNullFromProvides(LinkedAlertsModule.Companion.provideLinkedAlertsApi(siteProvider, retrofit));
  }
}
