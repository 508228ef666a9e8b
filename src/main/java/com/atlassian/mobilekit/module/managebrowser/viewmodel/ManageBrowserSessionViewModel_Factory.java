/*
 * Builds ManageBrowserSessionViewModel for Dagger from five providers. Each get asks every
 * provider for a value, in the order context, repo, token config, MDM info, analytics, and passes
 * them to newInstance, which calls the view model's constructor. A new view model comes back on
 * every call; whether its dependencies are new depends on the providers. create only wraps the
 * constructor.
 */
package com.atlassian.mobilekit.module.managebrowser.viewmodel;

import android.content.Context;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig;
import com.atlassian.mobilekit.module.authentication.utils.MDMInfo;
import com.atlassian.mobilekit.module.managebrowser.repo.ManageBrowserSessionRepo;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ManageBrowserSessionViewModel from its dependencies; a new one on each call.
 */
public final class ManageBrowserSessionViewModel_Factory implements Factory<ManageBrowserSessionViewModel> {
  /**
   * The providers are held rather than their values, so nothing is resolved until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ManageBrowserSessionRepo> repoProvider;

  private final Provider<AuthTokenConfig> tokenConfigProvider;

  private final Provider<MDMInfo> mdmInfoProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public ManageBrowserSessionViewModel_Factory(Provider<Context> contextProvider, Provider<ManageBrowserSessionRepo> repoProvider, Provider<AuthTokenConfig> tokenConfigProvider, Provider<MDMInfo> mdmInfoProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.tokenConfigProvider = tokenConfigProvider;
    this.mdmInfoProvider = mdmInfoProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  @Override
  public ManageBrowserSessionViewModel get() {
    // If a provider throws, the build stops and the providers after it are not asked.
    return newInstance(contextProvider.get(), repoProvider.get(), tokenConfigProvider.get(), mdmInfoProvider.get(), authAnalyticsProvider.get());
  }

  public static ManageBrowserSessionViewModel_Factory create(Provider<Context> contextProvider, Provider<ManageBrowserSessionRepo> repoProvider, Provider<AuthTokenConfig> tokenConfigProvider, Provider<MDMInfo> mdmInfoProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    return new ManageBrowserSessionViewModel_Factory(contextProvider, repoProvider, tokenConfigProvider, mdmInfoProvider, authAnalyticsProvider);
  }

  public static ManageBrowserSessionViewModel newInstance(Context context, ManageBrowserSessionRepo repo, AuthTokenConfig tokenConfig, MDMInfo mdmInfo, AuthAnalytics authAnalytics) {
    return new ManageBrowserSessionViewModel(context, repo, tokenConfig, mdmInfo, authAnalytics);
  }
}
