/*
 * Produces the MyselfProvider by passing a KeyValueDao, a Retrofit instance and a
 * JiraUserEventTracker to BaseAuthenticatedModule.provideMyselfProvider. The constructor only
 * stores the providers. The three dependencies are resolved on each get(), in the order dao,
 * Retrofit, tracker. The module's result is null-checked before it is returned.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import com.atlassian.android.jira.core.common.external.jiraplatform.user.MyselfProvider;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseAuthenticatedModule_ProvideMyselfProviderFactory implements Factory<MyselfProvider> {
  private final BaseAuthenticatedModule module;

  private final Provider<KeyValueDao> keyValueDaoProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Supplies the tracker that the module receives as its analytics argument.
   */
  private final Provider<JiraUserEventTracker> analyticsProvider;

  public BaseAuthenticatedModule_ProvideMyselfProviderFactory(BaseAuthenticatedModule module,
      Provider<KeyValueDao> keyValueDaoProvider, Provider<Retrofit> retrofitProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.module = module;
    this.keyValueDaoProvider = keyValueDaoProvider;
    this.retrofitProvider = retrofitProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MyselfProvider get() {
    return provideMyselfProvider(module, keyValueDaoProvider.get(), retrofitProvider.get(), analyticsProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideMyselfProviderFactory create(
      BaseAuthenticatedModule module, Provider<KeyValueDao> keyValueDaoProvider,
      Provider<Retrofit> retrofitProvider, Provider<JiraUserEventTracker> analyticsProvider) {
    // Equivalent to calling the constructor with the same four arguments; no dependency is
    // resolved at this point.
    return new BaseAuthenticatedModule_ProvideMyselfProviderFactory(module, keyValueDaoProvider, retrofitProvider, analyticsProvider);
  }

  public static MyselfProvider provideMyselfProvider(BaseAuthenticatedModule instance,
      KeyValueDao keyValueDao, Retrofit retrofit, JiraUserEventTracker analytics) {
    // Can be called directly with ready-made dependencies, which skips the providers but keeps the
    // non-null check on the module's result.
    return Preconditions.checkNotNullFromProvides(instance.provideMyselfProvider(keyValueDao, retrofit, analytics));
  }
}
