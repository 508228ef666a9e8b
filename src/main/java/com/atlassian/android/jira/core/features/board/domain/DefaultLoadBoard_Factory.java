/*
 * Builds DefaultLoadBoard for injection from four dependencies: the board repository, the project
 * hierarchy-level fetcher, a BoardTracker and an EnvironmentProvider. Each get() resolves all four
 * providers in that order and passes them to newInstance, which calls the constructor. The tracker
 * has the same BoardTracker type that BoardSearchFragmentModule's bindTracker produces.
 */
package com.atlassian.android.jira.core.features.board.domain;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.EnvironmentProvider;
import com.atlassian.android.jira.core.features.board.data.BoardRepository;
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker;
import com.atlassian.android.jira.core.features.issue.common.data.project.FetchProjectHierarchyLevels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLoadBoard_Factory implements Factory<DefaultLoadBoard> {
  private final Provider<BoardRepository> boardRepositoryProvider;

  private final Provider<FetchProjectHierarchyLevels> fetchProjectHierarchyLevelsProvider;

  private final Provider<BoardTracker> boardTrackerProvider;

  /**
   * Despite the name, this field holds a javax Provider of EnvironmentProvider, which get()
   * unwraps once per call.
   */
  private final Provider<EnvironmentProvider> environmentProvider;

  public DefaultLoadBoard_Factory(Provider<BoardRepository> boardRepositoryProvider,
      Provider<FetchProjectHierarchyLevels> fetchProjectHierarchyLevelsProvider,
      Provider<BoardTracker> boardTrackerProvider,
      Provider<EnvironmentProvider> environmentProvider) {
    this.boardRepositoryProvider = boardRepositoryProvider;
    this.fetchProjectHierarchyLevelsProvider = fetchProjectHierarchyLevelsProvider;
    this.boardTrackerProvider = boardTrackerProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public DefaultLoadBoard get() {
    // Provider order here must match the constructor's parameter order; the four types are
    // distinct, so a mismatch fails to compile rather than silently mixing arguments.
    return newInstance(boardRepositoryProvider.get(), fetchProjectHierarchyLevelsProvider.get(), boardTrackerProvider.get(), environmentProvider.get());
  }

  public static DefaultLoadBoard_Factory create(Provider<BoardRepository> boardRepositoryProvider,
      Provider<FetchProjectHierarchyLevels> fetchProjectHierarchyLevelsProvider,
      Provider<BoardTracker> boardTrackerProvider,
      Provider<EnvironmentProvider> environmentProvider) {
    return new DefaultLoadBoard_Factory(boardRepositoryProvider, fetchProjectHierarchyLevelsProvider, boardTrackerProvider, environmentProvider);
  }

  public static DefaultLoadBoard newInstance(BoardRepository boardRepository,
      FetchProjectHierarchyLevels fetchProjectHierarchyLevels, BoardTracker boardTracker,
      EnvironmentProvider environmentProvider) {
    // No argument is null-checked before construction, and a new DefaultLoadBoard is created on
    // each call.
    return new DefaultLoadBoard(boardRepository, fetchProjectHierarchyLevels, boardTracker, environmentProvider);
  }
}
