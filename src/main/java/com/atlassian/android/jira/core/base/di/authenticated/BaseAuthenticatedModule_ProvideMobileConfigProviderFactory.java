/*
 * Supplies the MobileConfigProvider. On each get() it resolves a remote data source, a
 * KeyValueDao, an ErrorEventLogger, a FeatureFlagClient and a CoroutineScope, then passes them to
 * BaseAuthenticatedModule.provideMobileConfigProvider. Nothing is cached here, so whether repeated
 * get() calls share one instance depends on how this factory is bound, not on this class. The
 * static create method and the constructor do the same thing. The static provide method is the one
 * place the module is called and its result checked for null.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.remote.MobileConfigRemoteDataSource;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider;
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BaseAuthenticatedModule_ProvideMobileConfigProviderFactory implements Factory<MobileConfigProvider> {
  private final BaseAuthenticatedModule module;

  private final Provider<MobileConfigRemoteDataSource> remoteDataSourceProvider;

  private final Provider<KeyValueDao> keyValueDaoProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  /**
   * The module receives this scope as its authScope argument. This class only forwards it and
   * never starts or cancels it.
   */
  private final Provider<CoroutineScope> authScopeProvider;

  public BaseAuthenticatedModule_ProvideMobileConfigProviderFactory(BaseAuthenticatedModule module,
      Provider<MobileConfigRemoteDataSource> remoteDataSourceProvider,
      Provider<KeyValueDao> keyValueDaoProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider,
      Provider<CoroutineScope> authScopeProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.keyValueDaoProvider = keyValueDaoProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.featureFlagClientProvider = featureFlagClientProvider;
    this.authScopeProvider = authScopeProvider;
  }

  @Override
  public MobileConfigProvider get() {
    // Each of the five providers is called once per get(), left to right, before the module method
    // runs. A failure in an earlier provider skips the later ones.
    return provideMobileConfigProvider(module, remoteDataSourceProvider.get(), keyValueDaoProvider.get(), errorEventLoggerProvider.get(), featureFlagClientProvider.get(), authScopeProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideMobileConfigProviderFactory create(
      BaseAuthenticatedModule module,
      Provider<MobileConfigRemoteDataSource> remoteDataSourceProvider,
      Provider<KeyValueDao> keyValueDaoProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider,
      Provider<CoroutineScope> authScopeProvider) {
    return new BaseAuthenticatedModule_ProvideMobileConfigProviderFactory(module, remoteDataSourceProvider, keyValueDaoProvider, errorEventLoggerProvider, featureFlagClientProvider, authScopeProvider);
  }

  public static MobileConfigProvider provideMobileConfigProvider(BaseAuthenticatedModule instance,
      MobileConfigRemoteDataSource remoteDataSource, KeyValueDao keyValueDao,
      ErrorEventLogger errorEventLogger, FeatureFlagClient featureFlagClient,
      CoroutineScope authScope) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands a null MobileConfigProvider to its callers.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileConfigProvider(remoteDataSource, keyValueDao, errorEventLogger, featureFlagClient, authScope));
  }
}
