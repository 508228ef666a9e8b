/*
 * Dagger factory that builds a SaveFieldWithoutScreenCheckUseCaseImpl from a
 * SaveFieldWithoutScreenCheckRepo and the concrete IssueProviderImpl. get() resolves the repo
 * provider first and then the issue provider. It passes both to newInstance, which calls the
 * constructor in that same argument order.
 */
package com.atlassian.android.jira.core.features.issue.common.domain;

import com.atlassian.android.jira.core.features.issue.common.data.IssueProviderImpl;
import com.atlassian.android.jira.core.features.issue.common.data.SaveFieldWithoutScreenCheckRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveFieldWithoutScreenCheckUseCaseImpl_Factory implements Factory<SaveFieldWithoutScreenCheckUseCaseImpl> {
  private final Provider<SaveFieldWithoutScreenCheckRepo> repoProvider;

  /**
   * This asks for the concrete IssueProviderImpl type, not the IssueProvider interface, so the
   * graph must have a binding for that class itself.
   */
  private final Provider<IssueProviderImpl> issueProviderImplProvider;

  public SaveFieldWithoutScreenCheckUseCaseImpl_Factory(
      Provider<SaveFieldWithoutScreenCheckRepo> repoProvider,
      Provider<IssueProviderImpl> issueProviderImplProvider) {
    this.repoProvider = repoProvider;
    this.issueProviderImplProvider = issueProviderImplProvider;
  }

  @Override
  public SaveFieldWithoutScreenCheckUseCaseImpl get() {
    return newInstance(repoProvider.get(), issueProviderImplProvider.get());
  }

  public static SaveFieldWithoutScreenCheckUseCaseImpl_Factory create(
      Provider<SaveFieldWithoutScreenCheckRepo> repoProvider,
      Provider<IssueProviderImpl> issueProviderImplProvider) {
    return new SaveFieldWithoutScreenCheckUseCaseImpl_Factory(repoProvider, issueProviderImplProvider);
  }

  /**
   * The parameter order matches the constructor: repo first, then issue provider.
   */
  public static SaveFieldWithoutScreenCheckUseCaseImpl newInstance(SaveFieldWithoutScreenCheckRepo repo,
      IssueProviderImpl issueProviderImpl) {
    return new SaveFieldWithoutScreenCheckUseCaseImpl(repo, issueProviderImpl);
  }
}
