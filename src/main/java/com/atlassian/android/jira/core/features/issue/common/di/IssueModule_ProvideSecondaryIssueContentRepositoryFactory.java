/*
 * Supplies a SecondaryIssueContentRepository by fetching a SecondaryIssueContentRepositoryImpl
 * from its provider on each get() call and passing it to
 * IssueModule.provideSecondaryIssueContentRepository. The module's return value is checked for
 * null before it leaves this class.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.SecondaryIssueContentRepository;
import com.atlassian.android.jira.core.features.issue.common.data.SecondaryIssueContentRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideSecondaryIssueContentRepositoryFactory implements Factory<SecondaryIssueContentRepository> {
  private final IssueModule module;

  private final Provider<SecondaryIssueContentRepositoryImpl> implProvider;

  public IssueModule_ProvideSecondaryIssueContentRepositoryFactory(IssueModule module,
      Provider<SecondaryIssueContentRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SecondaryIssueContentRepository get() {
    // Resolution is deferred to this point, so constructing the factory never touches the
    // repository implementation or its dependencies.
    return provideSecondaryIssueContentRepository(module, implProvider.get());
  }

  public static IssueModule_ProvideSecondaryIssueContentRepositoryFactory create(IssueModule module,
      Provider<SecondaryIssueContentRepositoryImpl> implProvider) {
    return new IssueModule_ProvideSecondaryIssueContentRepositoryFactory(module, implProvider);
  }

  public static SecondaryIssueContentRepository provideSecondaryIssueContentRepository(
      IssueModule instance, SecondaryIssueContentRepositoryImpl impl) {
    // A null from the module method becomes a NullPointerException here, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideSecondaryIssueContentRepository(impl));
  }
}
