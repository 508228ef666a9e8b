/*
 * Builds RankIssueUseCase objects for Dagger by taking an AgileApiRepo from the injected provider
 * and passing it to the constructor; create wraps a provider in a factory, and newInstance builds
 * directly from a repo the caller already holds.
 */
package com.atlassian.android.jira.core.features.issue.common.domain;

import com.atlassian.android.jira.core.features.issue.common.data.AgileApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankIssueUseCase_Factory implements Factory<RankIssueUseCase> {
  private final Provider<AgileApiRepo> agileApiRepoProvider;

  public RankIssueUseCase_Factory(Provider<AgileApiRepo> agileApiRepoProvider) {
    this.agileApiRepoProvider = agileApiRepoProvider;
  }

  @Override
  public RankIssueUseCase get() {
    // Each call constructs a new use case; whether the repo inside it is shared depends on how the
    // provider is scoped.
    return newInstance(agileApiRepoProvider.get());
  }

  public static RankIssueUseCase_Factory create(Provider<AgileApiRepo> agileApiRepoProvider) {
    return new RankIssueUseCase_Factory(agileApiRepoProvider);
  }

  public static RankIssueUseCase newInstance(AgileApiRepo agileApiRepo) {
    return new RankIssueUseCase(agileApiRepo);
  }
}
