/*
 * Builds the GetLabelsUseCase for the backlog screen from the current BoardMeta and a
 * FetchCachedBacklogUseCase. The use case is configured with the board metadata and the
 * cached-backlog use case. get() resolves both providers on every call and passes them, in that
 * order, to BacklogFragmentModule's companion object, which decides how the two are combined.
 */
package com.atlassian.android.jira.core.features.backlog.di;

import com.atlassian.android.jira.core.features.backlog.data.FetchCachedBacklogUseCase;
import com.atlassian.android.jira.core.features.backlog.presentation.BoardMeta;
import com.atlassian.android.jira.core.features.search.label.presentation.GetLabelsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BacklogFragmentModule_Companion_ProvideGetLabelsUseCaseFactory implements Factory<GetLabelsUseCase> {
  private final Provider<BoardMeta> boardMetaProvider;

  private final Provider<FetchCachedBacklogUseCase> fetchCachedBacklogUseCaseProvider;

  public BacklogFragmentModule_Companion_ProvideGetLabelsUseCaseFactory(
      Provider<BoardMeta> boardMetaProvider,
      Provider<FetchCachedBacklogUseCase> fetchCachedBacklogUseCaseProvider) {
    this.boardMetaProvider = boardMetaProvider;
    this.fetchCachedBacklogUseCaseProvider = fetchCachedBacklogUseCaseProvider;
  }

  @Override
  public GetLabelsUseCase get() {
    // Both values are fetched before the companion call; if either provider throws, no use case is
    // built.
    return provideGetLabelsUseCase(boardMetaProvider.get(), fetchCachedBacklogUseCaseProvider.get());
  }

  public static BacklogFragmentModule_Companion_ProvideGetLabelsUseCaseFactory create(
      Provider<BoardMeta> boardMetaProvider,
      Provider<FetchCachedBacklogUseCase> fetchCachedBacklogUseCaseProvider) {
    // create only stores the two providers; nothing is resolved until get() is called.
    return new BacklogFragmentModule_Companion_ProvideGetLabelsUseCaseFactory(boardMetaProvider, fetchCachedBacklogUseCaseProvider);
  }

  public static GetLabelsUseCase provideGetLabelsUseCase(BoardMeta boardMeta,
      FetchCachedBacklogUseCase fetchCachedBacklogUseCase) {
    // Static form of the same step, for callers that already hold both values; a null return
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(BacklogFragmentModule.Companion.provideGetLabelsUseCase(boardMeta, fetchCachedBacklogUseCase));
  }
}
