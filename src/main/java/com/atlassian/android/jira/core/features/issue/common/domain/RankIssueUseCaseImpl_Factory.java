/*
 * Dagger factory that creates a RankIssueUseCaseImpl from an AgileApiRepo supplied by its
 * provider.
 */
package com.atlassian.android.jira.core.features.issue.common.domain;

import com.atlassian.android.jira.core.features.issue.common.data.AgileApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankIssueUseCaseImpl_Factory implements Factory<RankIssueUseCaseImpl> {
  private final Provider<AgileApiRepo> agileApiRepoProvider;

  public RankIssueUseCaseImpl_Factory(Provider<AgileApiRepo> agileApiRepoProvider) {
    this.agileApiRepoProvider = agileApiRepoProvider;
  }

  @Override
  public RankIssueUseCaseImpl get() {
    return newInstance(agileApiRepoProvider.get());
  }

  public static RankIssueUseCaseImpl_Factory create(Provider<AgileApiRepo> agileApiRepoProvider) {
    return new RankIssueUseCaseImpl_Factory(agileApiRepoProvider);
  }

  /**
   * This static entry point works without a factory instance, and get() routes through it, so both
   * paths build the use case the same way.
   */
  public static RankIssueUseCaseImpl newInstance(AgileApiRepo agileApiRepo) {
    return new RankIssueUseCaseImpl(agileApiRepo);
  }
}
