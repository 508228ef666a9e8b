/*
 * Supplies a ShareConfigFactory built from an HTTP client, the account, a share user provider,
 * user tracking and a site provider. Each input is held as its own Provider. Every get() call
 * resolves all five and passes them to the provision method on AtlassianShareModule's single
 * INSTANCE, then null-checks the result. The static create and provideShareConfigFactory methods
 * let callers build this factory, or run the provision directly with values they already hold.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider;
import com.atlassian.android.jira.core.features.issue.share.ShareConfigFactory;
import com.atlassian.mobilekit.elements.share.provider.ShareUserProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AtlassianShareModule_ProvideShareConfigFactoryFactory implements Factory<ShareConfigFactory> {
  /**
   * Providers are stored unresolved, so building this factory fetches none of the five
   * dependencies; they are resolved only inside get().
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Account> accountProvider;

  private final Provider<ShareUserProvider> shareUserProvider;

  private final Provider<AtlassianUserTracking> analyticsTrackingProvider;

  private final Provider<GlobalSiteProvider> globalSiteProvider;

  public AtlassianShareModule_ProvideShareConfigFactoryFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Account> accountProvider,
      Provider<ShareUserProvider> shareUserProvider,
      Provider<AtlassianUserTracking> analyticsTrackingProvider,
      Provider<GlobalSiteProvider> globalSiteProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.accountProvider = accountProvider;
    this.shareUserProvider = shareUserProvider;
    this.analyticsTrackingProvider = analyticsTrackingProvider;
    this.globalSiteProvider = globalSiteProvider;
  }

  @Override
  public ShareConfigFactory get() {
    // This class caches nothing. Every get() asks each provider again, left to right, and calls
    // the module method again, so the result is only as shared as the providers and module make
    // it.
    return provideShareConfigFactory(okHttpClientProvider.get(), accountProvider.get(), shareUserProvider.get(), analyticsTrackingProvider.get(), globalSiteProvider.get());
  }

  public static AtlassianShareModule_ProvideShareConfigFactoryFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Account> accountProvider,
      Provider<ShareUserProvider> shareUserProvider,
      Provider<AtlassianUserTracking> analyticsTrackingProvider,
      Provider<GlobalSiteProvider> globalSiteProvider) {
    return new AtlassianShareModule_ProvideShareConfigFactoryFactory(okHttpClientProvider, accountProvider, shareUserProvider, analyticsTrackingProvider, globalSiteProvider);
  }

  public static ShareConfigFactory provideShareConfigFactory(OkHttpClient okHttpClient,
      Account account, ShareUserProvider shareUserProvider,
      AtlassianUserTracking analyticsTracking, GlobalSiteProvider globalSiteProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // injection sites never receive a null ShareConfigFactory from this path.
    return Preconditions.checkNotNullFromProvides(AtlassianShareModule.INSTANCE.provideShareConfigFactory(okHttpClient, account, shareUserProvider, analyticsTracking, globalSiteProvider));
  }
}
