/*
 * Builds TransitionIssueImpl objects from three dependencies, an IssueProvider, a LoadBoard and a
 * RankIssueUseCase, each held behind a javax.inject Provider. get() resolves all three in the
 * constructor's parameter order and passes them to newInstance. create and the constructor resolve
 * nothing.
 */
package com.atlassian.android.jira.core.features.board.domain;

import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;
import com.atlassian.android.jira.core.features.issue.common.domain.RankIssueUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransitionIssueImpl_Factory implements Factory<TransitionIssueImpl> {
  /**
   * Holds a Provider of IssueProvider; its get() yields the IssueProvider that newInstance passes
   * to TransitionIssueImpl as the first argument.
   */
  private final Provider<IssueProvider> issueProvider;

  private final Provider<LoadBoard> loadBoardProvider;

  private final Provider<RankIssueUseCase> rankIssueUseCaseProvider;

  public TransitionIssueImpl_Factory(Provider<IssueProvider> issueProvider,
      Provider<LoadBoard> loadBoardProvider, Provider<RankIssueUseCase> rankIssueUseCaseProvider) {
    this.issueProvider = issueProvider;
    this.loadBoardProvider = loadBoardProvider;
    this.rankIssueUseCaseProvider = rankIssueUseCaseProvider;
  }

  @Override
  public TransitionIssueImpl get() {
    // The three providers are queried left to right on every call, and each call returns a new
    // TransitionIssueImpl.
    return newInstance(issueProvider.get(), loadBoardProvider.get(), rankIssueUseCaseProvider.get());
  }

  public static TransitionIssueImpl_Factory create(Provider<IssueProvider> issueProvider,
      Provider<LoadBoard> loadBoardProvider, Provider<RankIssueUseCase> rankIssueUseCaseProvider) {
    return new TransitionIssueImpl_Factory(issueProvider, loadBoardProvider, rankIssueUseCaseProvider);
  }

  public static TransitionIssueImpl newInstance(IssueProvider issueProvider,
      LoadBoard loadBoard, RankIssueUseCase rankIssueUseCase) {
    return new TransitionIssueImpl(issueProvider, loadBoard, rankIssueUseCase);
  }
}
