/*
 * Builds SearchBoardsImpl instances. get() draws a LocationInfo, a BoardSearchRepository and a
 * ProjectRepository from the stored providers and passes them to newInstance, which calls the
 * SearchBoardsImpl constructor. create builds the factory from the three providers, and
 * newInstance serves callers that already hold the dependencies.
 */
package com.atlassian.android.jira.core.features.board.search;

import com.atlassian.android.jira.core.features.board.data.BoardSearchRepository;
import com.atlassian.android.jira.core.features.project.data.LocationInfo;
import com.atlassian.android.jira.core.features.project.data.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchBoardsImpl_Factory implements Factory<SearchBoardsImpl> {
  /**
   * Provider of the LocationInfo that the constructor takes as its first argument.
   */
  private final Provider<LocationInfo> locationProvider;

  private final Provider<BoardSearchRepository> boardSearchRepositoryProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  public SearchBoardsImpl_Factory(Provider<LocationInfo> locationProvider,
      Provider<BoardSearchRepository> boardSearchRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider) {
    this.locationProvider = locationProvider;
    this.boardSearchRepositoryProvider = boardSearchRepositoryProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public SearchBoardsImpl get() {
    // All three providers are queried on each call, so whether instances share a repository
    // depends on how those providers are scoped.
    return newInstance(locationProvider.get(), boardSearchRepositoryProvider.get(), projectRepositoryProvider.get());
  }

  public static SearchBoardsImpl_Factory create(Provider<LocationInfo> locationProvider,
      Provider<BoardSearchRepository> boardSearchRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider) {
    return new SearchBoardsImpl_Factory(locationProvider, boardSearchRepositoryProvider, projectRepositoryProvider);
  }

  public static SearchBoardsImpl newInstance(LocationInfo locationInfo,
      BoardSearchRepository boardSearchRepository, ProjectRepository projectRepository) {
    return new SearchBoardsImpl(locationInfo, boardSearchRepository, projectRepository);
  }
}
