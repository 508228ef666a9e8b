/*
 * Supplies IssueExtensionsRepository. Unlike most factories here, it passes the Provider itself to
 * IssueModule.bindIssueExtensionsRepository rather than a built instance. That lets the module
 * decide when, or whether, to obtain an IssueExtensionsRepositoryImpl.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.IssueExtensionsRepository;
import com.atlassian.android.jira.core.features.issue.common.data.IssueExtensionsRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_BindIssueExtensionsRepositoryFactory implements Factory<IssueExtensionsRepository> {
  private final IssueModule module;

  private final Provider<IssueExtensionsRepositoryImpl> implProvider;

  public IssueModule_BindIssueExtensionsRepositoryFactory(IssueModule module,
      Provider<IssueExtensionsRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IssueExtensionsRepository get() {
    // The provider is passed through unresolved, so no impl is created by this factory unless the
    // module method calls get() on it.
    return bindIssueExtensionsRepository(module, implProvider);
  }

  public static IssueModule_BindIssueExtensionsRepositoryFactory create(IssueModule module,
      Provider<IssueExtensionsRepositoryImpl> implProvider) {
    return new IssueModule_BindIssueExtensionsRepositoryFactory(module, implProvider);
  }

  public static IssueExtensionsRepository bindIssueExtensionsRepository(IssueModule module,
      Provider<IssueExtensionsRepositoryImpl> implProvider) {
    // Whatever the module returns is checked for null before it is handed to the graph.
    return Preconditions.checkNotNullFromProvides(module.bindIssueExtensionsRepository(implProvider));
  }
}
