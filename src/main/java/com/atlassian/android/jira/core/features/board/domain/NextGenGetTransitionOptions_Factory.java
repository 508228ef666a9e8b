/*
 * Builds NextGenGetTransitionOptions for injection from five dependencies: remote and local
 * transition-option data sources, a SiteProvider, a NewRelicLogger and an EnvironmentProvider.
 * get() resolves every provider in constructor order and forwards the results to newInstance,
 * which calls the constructor. The NextGenGetTransitionOptions type built here is also a
 * constructor argument of DefaultGetTransitionOptionsFactory.
 */
package com.atlassian.android.jira.core.features.board.domain;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.EnvironmentProvider;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger;
import com.atlassian.android.jira.core.features.board.data.local.LocalTransitionOptionsDataSource;
import com.atlassian.android.jira.core.features.board.data.remote.RemoteTransitionOptionsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NextGenGetTransitionOptions_Factory implements Factory<NextGenGetTransitionOptions> {
  /**
   * Data source from the package's remote layer; its local counterpart is the next field.
   */
  private final Provider<RemoteTransitionOptionsDataSource> remoteDataSourceProvider;

  private final Provider<LocalTransitionOptionsDataSource> localDataSourceProvider;

  /**
   * This field is a javax Provider wrapping the SiteProvider dependency; environmentProvider below
   * follows the same pattern.
   */
  private final Provider<SiteProvider> siteProvider;

  private final Provider<NewRelicLogger> newRelicLoggerProvider;

  private final Provider<EnvironmentProvider> environmentProvider;

  public NextGenGetTransitionOptions_Factory(
      Provider<RemoteTransitionOptionsDataSource> remoteDataSourceProvider,
      Provider<LocalTransitionOptionsDataSource> localDataSourceProvider,
      Provider<SiteProvider> siteProvider, Provider<NewRelicLogger> newRelicLoggerProvider,
      Provider<EnvironmentProvider> environmentProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.siteProvider = siteProvider;
    this.newRelicLoggerProvider = newRelicLoggerProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public NextGenGetTransitionOptions get() {
    // All five provider lookups happen on every call, so each new NextGenGetTransitionOptions gets
    // whatever those providers return at that moment; the remote and local sources are distinct
    // types, so their order cannot be swapped by mistake.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), siteProvider.get(), newRelicLoggerProvider.get(), environmentProvider.get());
  }

  public static NextGenGetTransitionOptions_Factory create(
      Provider<RemoteTransitionOptionsDataSource> remoteDataSourceProvider,
      Provider<LocalTransitionOptionsDataSource> localDataSourceProvider,
      Provider<SiteProvider> siteProvider, Provider<NewRelicLogger> newRelicLoggerProvider,
      Provider<EnvironmentProvider> environmentProvider) {
    return new NextGenGetTransitionOptions_Factory(remoteDataSourceProvider, localDataSourceProvider, siteProvider, newRelicLoggerProvider, environmentProvider);
  }

  public static NextGenGetTransitionOptions newInstance(
      RemoteTransitionOptionsDataSource remoteDataSource,
      LocalTransitionOptionsDataSource localDataSource, SiteProvider siteProvider,
      NewRelicLogger newRelicLogger, EnvironmentProvider environmentProvider) {
    // newInstance performs no null checks, so a null from any provider reaches the constructor
    // unchanged.
    return new NextGenGetTransitionOptions(remoteDataSource, localDataSource, siteProvider, newRelicLogger, environmentProvider);
  }
}
