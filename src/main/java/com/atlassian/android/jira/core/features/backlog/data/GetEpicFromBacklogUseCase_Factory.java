/*
 * Supplies GetEpicFromBacklogUseCase objects from a BoardMeta provider and a
 * FetchCachedBacklogUseCase provider. The factory only holds the providers, and get fetches one
 * value from each per call and passes them through newInstance. newInstance can also be called
 * directly when both values are already at hand.
 */
package com.atlassian.android.jira.core.features.backlog.data;

import com.atlassian.android.jira.core.features.backlog.presentation.BoardMeta;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory providing instances of {@link GetEpicFromBacklogUseCase}.
 *
 */
public final class GetEpicFromBacklogUseCase_Factory implements Factory<GetEpicFromBacklogUseCase> {
  private final Provider<BoardMeta> boardMetaProvider;
  private final Provider<FetchCachedBacklogUseCase> fetchCachedBacklogUseCaseProvider;

  public GetEpicFromBacklogUseCase_Factory(
      Provider<BoardMeta> boardMetaProvider,
      Provider<FetchCachedBacklogUseCase> fetchCachedBacklogUseCaseProvider) {
    this.boardMetaProvider = boardMetaProvider;
    this.fetchCachedBacklogUseCaseProvider = fetchCachedBacklogUseCaseProvider;
  }

  @Override
  public GetEpicFromBacklogUseCase get() {
    // A new use case is built on every call. Two injections do not share state unless the
    // providers hand back the same dependency objects.
    return newInstance(boardMetaProvider.get(), fetchCachedBacklogUseCaseProvider.get());
  }

  public static GetEpicFromBacklogUseCase_Factory create(
      Provider<BoardMeta> boardMetaProvider,
      Provider<FetchCachedBacklogUseCase> fetchCachedBacklogUseCaseProvider) {
    return new GetEpicFromBacklogUseCase_Factory(boardMetaProvider, fetchCachedBacklogUseCaseProvider);
  }

  public static GetEpicFromBacklogUseCase newInstance(
      BoardMeta meta,
      FetchCachedBacklogUseCase fcbuc) {
    return new GetEpicFromBacklogUseCase(meta, fcbuc);
  }
}
