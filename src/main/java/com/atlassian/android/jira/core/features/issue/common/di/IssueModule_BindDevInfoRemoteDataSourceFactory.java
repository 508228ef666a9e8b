/*
 * Exposes DevInfoRemoteDataSourceImpl under the DevInfoRemoteDataSource interface. Each get()
 * pulls an impl from the provider, hands it to IssueModule.bindDevInfoRemoteDataSource, and
 * returns the non-null result. create() and the constructor only record the module and provider
 * for later calls.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.remote.DevInfoRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.remote.DevInfoRemoteDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_BindDevInfoRemoteDataSourceFactory implements Factory<DevInfoRemoteDataSource> {
  private final IssueModule module;

  /**
   * This provider is the source of the concrete remote data source. Its scope decides whether
   * callers share one instance.
   */
  private final Provider<DevInfoRemoteDataSourceImpl> devInfoRemoteDataSourceProvider;

  public IssueModule_BindDevInfoRemoteDataSourceFactory(IssueModule module,
      Provider<DevInfoRemoteDataSourceImpl> devInfoRemoteDataSourceProvider) {
    this.module = module;
    this.devInfoRemoteDataSourceProvider = devInfoRemoteDataSourceProvider;
  }

  @Override
  public DevInfoRemoteDataSource get() {
    // The provider is resolved inside get(), not in the constructor, so creating this factory
    // never builds the data source.
    return bindDevInfoRemoteDataSource(module, devInfoRemoteDataSourceProvider.get());
  }

  public static IssueModule_BindDevInfoRemoteDataSourceFactory create(IssueModule module,
      Provider<DevInfoRemoteDataSourceImpl> devInfoRemoteDataSourceProvider) {
    return new IssueModule_BindDevInfoRemoteDataSourceFactory(module, devInfoRemoteDataSourceProvider);
  }

  public static DevInfoRemoteDataSource bindDevInfoRemoteDataSource(IssueModule module,
      DevInfoRemoteDataSourceImpl devInfoRemoteDataSourceImpl) {
    // The provide-method result is null-checked, and a null throws.
    return Preconditions.checkNotNullFromProvides(module.bindDevInfoRemoteDataSource(devInfoRemoteDataSourceImpl));
  }
}
