/*
 * Builds a FeatureFlagClient by handing an Application, an Account and an
 * AtlassianAnonymousTracking to AuthenticatedModule.provideFeatureFlagClient. The constructor or
 * create stores the module and three Providers. get() pulls one value from each Provider when it
 * is called and routes them through the static provideFeatureFlagClient, which rejects a null
 * result.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideFeatureFlagClientFactory implements Factory<com.atlassian.mobilekit.module.featureflags.FeatureFlagClient> {
  private final AuthenticatedModule module;
  private final Provider<android.app.Application> applicationProvider;
  private final Provider<com.atlassian.android.common.account.model.Account> accountProvider;
  /**
   * The Providers are held unresolved, so no application, account or tracker is obtained until
   * get() runs.
   */
  private final Provider<com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking> trackerProvider;

  public AuthenticatedModule_ProvideFeatureFlagClientFactory(AuthenticatedModule module, Provider<android.app.Application> applicationProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider, Provider<com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking> trackerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.accountProvider = accountProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public com.atlassian.mobilekit.module.featureflags.FeatureFlagClient get() {
    // Java evaluates arguments left to right, so the application is obtained first, then the
    // account, then the tracker; each call repeats all three lookups and the module call.
    return provideFeatureFlagClient(module, applicationProvider.get(), accountProvider.get(), trackerProvider.get());
  }

  public static AuthenticatedModule_ProvideFeatureFlagClientFactory create(AuthenticatedModule module, Provider<android.app.Application> applicationProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider, Provider<com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking> trackerProvider) {
    return new AuthenticatedModule_ProvideFeatureFlagClientFactory(module, applicationProvider, accountProvider, trackerProvider);
  }

  public static com.atlassian.mobilekit.module.featureflags.FeatureFlagClient provideFeatureFlagClient(AuthenticatedModule instance, android.app.Application application, com.atlassian.android.common.account.model.Account account, com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking tracker) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null client never reaches the caller of get().
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagClient(application, account, tracker));
  }
}
