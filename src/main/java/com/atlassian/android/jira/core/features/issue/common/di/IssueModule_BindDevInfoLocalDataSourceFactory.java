/*
 * Exposes DevInfoLocalDataSourceImpl as DevInfoLocalDataSource. On each get(), the factory takes
 * an impl from the stored provider and runs it through IssueModule.bindDevInfoLocalDataSource. It
 * null-checks the result before returning it. The static helper lets callers that already hold an
 * impl skip the provider.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.local.DevInfoLocalDataSource;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.local.DevInfoLocalDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_BindDevInfoLocalDataSourceFactory implements Factory<DevInfoLocalDataSource> {
  /**
   * This is the module instance whose bind method performs the conversion. It must not be null
   * when get() runs.
   */
  private final IssueModule module;

  private final Provider<DevInfoLocalDataSourceImpl> devInfoLocalDataSourceProvider;

  public IssueModule_BindDevInfoLocalDataSourceFactory(IssueModule module,
      Provider<DevInfoLocalDataSourceImpl> devInfoLocalDataSourceProvider) {
    this.module = module;
    this.devInfoLocalDataSourceProvider = devInfoLocalDataSourceProvider;
  }

  @Override
  public DevInfoLocalDataSource get() {
    // A new provider lookup happens on every get(). No caching is done here.
    return bindDevInfoLocalDataSource(module, devInfoLocalDataSourceProvider.get());
  }

  public static IssueModule_BindDevInfoLocalDataSourceFactory create(IssueModule module,
      Provider<DevInfoLocalDataSourceImpl> devInfoLocalDataSourceProvider) {
    return new IssueModule_BindDevInfoLocalDataSourceFactory(module, devInfoLocalDataSourceProvider);
  }

  public static DevInfoLocalDataSource bindDevInfoLocalDataSource(IssueModule module,
      DevInfoLocalDataSourceImpl devInfoLocalDataSourceImpl) {
    // A null from the module method throws immediately rather than reaching consumers.
    return Preconditions.checkNotNullFromProvides(module.bindDevInfoLocalDataSource(devInfoLocalDataSourceImpl));
  }
}
