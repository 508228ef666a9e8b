/*
 * Exposes the issue extensions local data source by feeding its concrete implementation, drawn
 * from a provider, into the module's provides method. Each get call resolves the implementation
 * again and reruns the module method, so any sharing of one instance depends on the provider or on
 * scoping applied outside this class.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.local.IssueExtensionsLocalDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.local.IssueExtensionsLocalDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideIssueExtensionsLocalDataSourceFactory implements Factory<IssueExtensionsLocalDataSource> {
  private final IssueModule module;

  private final Provider<IssueExtensionsLocalDataSourceImpl> implProvider;

  public IssueModule_ProvideIssueExtensionsLocalDataSourceFactory(IssueModule module,
      Provider<IssueExtensionsLocalDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IssueExtensionsLocalDataSource get() {
    return provideIssueExtensionsLocalDataSource(module, implProvider.get());
  }

  public static IssueModule_ProvideIssueExtensionsLocalDataSourceFactory create(IssueModule module,
      Provider<IssueExtensionsLocalDataSourceImpl> implProvider) {
    return new IssueModule_ProvideIssueExtensionsLocalDataSourceFactory(module, implProvider);
  }

  public static IssueExtensionsLocalDataSource provideIssueExtensionsLocalDataSource(
      IssueModule instance, IssueExtensionsLocalDataSourceImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException when the module hands back null, so
    // callers of get never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideIssueExtensionsLocalDataSource(impl));
  }
}
