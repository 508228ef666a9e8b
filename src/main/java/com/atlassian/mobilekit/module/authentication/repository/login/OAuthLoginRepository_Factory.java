/*
 * Turns twelve providers into an OAuthLoginRepository for the dependency graph. The providers have
 * the same types and order as AuthFlowRepository_Factory's, because OAuthLoginRepository hands all
 * twelve values unchanged to AuthFlowRepository's constructor. The constructor and create only
 * store the providers. get asks each provider once, in field order, and newInstance calls the
 * repository's constructor, whose only change is that a new flow begins at StartLogin.
 */
package com.atlassian.mobilekit.module.authentication.repository.login;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader;
import com.atlassian.mobilekit.module.authentication.settings.featureflagging.SocialOptionsFeatureFlag;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import rx.Scheduler;

/**
 * Builds a OAuthLoginRepository from its dependencies; a new one on each call.
 */
public final class OAuthLoginRepository_Factory implements Factory<OAuthLoginRepository> {
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<SocialOptionsFeatureFlag> socialOptionsFeatureFlagProvider;

  private final Provider<StickyAuthEnvironment> stickyAuthEnvironmentProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get.
   */
  public OAuthLoginRepository_Factory(Provider<AuthAnalytics> authAnalyticsProvider, Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider, Provider<NetworkManager> networkManagerProvider, Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<SocialOptionsFeatureFlag> socialOptionsFeatureFlagProvider, Provider<StickyAuthEnvironment> stickyAuthEnvironmentProvider, Provider<CoroutineScope> externalScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.authInternalProvider = authInternalProvider;
    this.authConfigProvider = authConfigProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.sitesAndProfileLoaderProvider = sitesAndProfileLoaderProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.socialOptionsFeatureFlagProvider = socialOptionsFeatureFlagProvider;
    this.stickyAuthEnvironmentProvider = stickyAuthEnvironmentProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.noSiteWarningAnalyticsProvider = noSiteWarningAnalyticsProvider;
  }

  /**
   * Each call asks all twelve providers in field order. A provider that throws stops the call
   * before the repository's constructor runs.
   */
  @Override
  public OAuthLoginRepository get() {
    return newInstance(authAnalyticsProvider.get(), authInternalProvider.get(), authConfigProvider.get(), networkManagerProvider.get(), sitesAndProfileLoaderProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), socialOptionsFeatureFlagProvider.get(), stickyAuthEnvironmentProvider.get(), externalScopeProvider.get(), mainDispatcherProvider.get(), noSiteWarningAnalyticsProvider.get());
  }

  /**
   * Same as the constructor.
   */
  public static OAuthLoginRepository_Factory create(Provider<AuthAnalytics> authAnalyticsProvider, Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider, Provider<NetworkManager> networkManagerProvider, Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<SocialOptionsFeatureFlag> socialOptionsFeatureFlagProvider, Provider<StickyAuthEnvironment> stickyAuthEnvironmentProvider, Provider<CoroutineScope> externalScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider) {
    return new OAuthLoginRepository_Factory(authAnalyticsProvider, authInternalProvider, authConfigProvider, networkManagerProvider, sitesAndProfileLoaderProvider, ioSchedulerProvider, mainSchedulerProvider, socialOptionsFeatureFlagProvider, stickyAuthEnvironmentProvider, externalScopeProvider, mainDispatcherProvider, noSiteWarningAnalyticsProvider);
  }

  /**
   * Takes values already resolved, so a repository can be built without providers.
   * OAuthLoginRepository is a Kotlin class with non-null parameters, so a null passed here fails
   * at its constructor's null checks.
   */
  public static OAuthLoginRepository newInstance(AuthAnalytics authAnalytics, AuthInternalApi authInternal, AuthConfig authConfig, NetworkManager networkManager, SitesAndProfileLoader sitesAndProfileLoader, Scheduler ioScheduler, Scheduler mainScheduler, SocialOptionsFeatureFlag socialOptionsFeatureFlag, StickyAuthEnvironment stickyAuthEnvironment, CoroutineScope externalScope, CoroutineDispatcher mainDispatcher, NoSiteWarningAnalytics noSiteWarningAnalytics) {
    return new OAuthLoginRepository(authAnalytics, authInternal, authConfig, networkManager, sitesAndProfileLoader, ioScheduler, mainScheduler, socialOptionsFeatureFlag, stickyAuthEnvironment, externalScope, mainDispatcher, noSiteWarningAnalytics);
  }
}
