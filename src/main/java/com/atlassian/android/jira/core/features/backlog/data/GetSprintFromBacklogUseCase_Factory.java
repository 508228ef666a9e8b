/*
 * Supplies GetSprintFromBacklogUseCase objects from five providers: board metadata, the cached
 * backlog fetcher, two RxJava schedulers and an Android Context. get reads each provider once per
 * call in field order. It passes the values by position to newInstance, which calls the
 * constructor in the same order.
 */
package com.atlassian.android.jira.core.features.backlog.data;

import android.content.Context;

import com.atlassian.android.jira.core.features.backlog.presentation.BoardMeta;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * A factory providing instances of {@link GetSprintFromBacklogUseCase}.
 *
 */
public final class GetSprintFromBacklogUseCase_Factory implements Factory<GetSprintFromBacklogUseCase> {
  private final Provider<BoardMeta> boardMetaProvider;
  private final Provider<FetchCachedBacklogUseCase> fetchCachedBacklogUseCaseProvider;
  /**
   * The I/O and main scheduler providers have the same type, Provider<Scheduler>, so only their
   * position tells them apart. Swapping them in the constructor, create or newInstance still
   * compiles but gives the use case the wrong schedulers.
   */
  private final Provider<Scheduler> ioSchedulerProvider;
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<Context> contextProvider;

  public GetSprintFromBacklogUseCase_Factory(
      Provider<BoardMeta> boardMetaProvider,
      Provider<FetchCachedBacklogUseCase> fetchCachedBacklogUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Context> contextProvider) {
    this.boardMetaProvider = boardMetaProvider;
    this.fetchCachedBacklogUseCaseProvider = fetchCachedBacklogUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetSprintFromBacklogUseCase get() {
    // Keep this argument order matched to newInstance, especially the two schedulers, which the
    // compiler cannot tell apart.
    return newInstance(boardMetaProvider.get(), fetchCachedBacklogUseCaseProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), contextProvider.get());
  }

  public static GetSprintFromBacklogUseCase_Factory create(
      Provider<BoardMeta> boardMetaProvider,
      Provider<FetchCachedBacklogUseCase> fetchCachedBacklogUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Context> contextProvider) {
    return new GetSprintFromBacklogUseCase_Factory(boardMetaProvider, fetchCachedBacklogUseCaseProvider, ioSchedulerProvider, mainSchedulerProvider, contextProvider);
  }

  public static GetSprintFromBacklogUseCase newInstance(
      BoardMeta meta,
      FetchCachedBacklogUseCase fcbuc,
      Scheduler ioScheduler,
      Scheduler mainScheduler,
      Context context) {
    return new GetSprintFromBacklogUseCase(meta, fcbuc, ioScheduler, mainScheduler, context);
  }
}
