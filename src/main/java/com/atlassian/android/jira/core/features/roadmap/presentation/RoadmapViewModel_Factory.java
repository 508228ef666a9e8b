/*
 * Builds RoadmapViewModel instances from seven injected dependencies plus a board id supplied at
 * call time. It does not implement Dagger's Factory, because get needs that runtime argument.
 * RoadmapViewModel_Factory_Impl exposes it as RoadmapViewModel.Factory, whose create(boardId)
 * calls get here, which pulls one value from every provider and passes them all to newInstance.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation;

import com.atlassian.android.jira.core.features.roadmap.domain.GetRoadmapUseCase;
import com.atlassian.android.jira.core.features.roadmap.domain.RankAfterIssueUseCase;
import com.atlassian.android.jira.core.features.roadmap.domain.RankBeforeIssueUseCase;
import com.atlassian.android.jira.core.features.roadmap.domain.RoadmapRepository;
import com.atlassian.android.jira.core.features.roadmap.domain.RoadmapTracker;

import javax.inject.Provider;

import rx.Scheduler;

public final class RoadmapViewModel_Factory {
  private final Provider<RoadmapTracker> trackerProvider;

  private final Provider<GetRoadmapUseCase> onGetRoadmapUseCaseProvider;

  private final Provider<RankBeforeIssueUseCase> rankBeforeUseCaseProvider;

  private final Provider<RankAfterIssueUseCase> rankAfterUseCaseProvider;

  private final Provider<RoadmapRepository> roadmapRepositoryProvider;

  /**
   * The two Scheduler providers have the same type and are told apart only by position. Swapping
   * them in the constructor or in create would still compile but hand the view model the wrong
   * scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public RoadmapViewModel_Factory(Provider<RoadmapTracker> trackerProvider,
      Provider<GetRoadmapUseCase> onGetRoadmapUseCaseProvider,
      Provider<RankBeforeIssueUseCase> rankBeforeUseCaseProvider,
      Provider<RankAfterIssueUseCase> rankAfterUseCaseProvider,
      Provider<RoadmapRepository> roadmapRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.trackerProvider = trackerProvider;
    this.onGetRoadmapUseCaseProvider = onGetRoadmapUseCaseProvider;
    this.rankBeforeUseCaseProvider = rankBeforeUseCaseProvider;
    this.rankAfterUseCaseProvider = rankAfterUseCaseProvider;
    this.roadmapRepositoryProvider = roadmapRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  /**
   * boardId is the only value not taken from a provider. Every call asks all seven providers again
   * and builds a separate view model, so two calls with the same board id give two distinct
   * instances.
   */
  public RoadmapViewModel get(long boardId) {
    return newInstance(trackerProvider.get(), onGetRoadmapUseCaseProvider.get(), rankBeforeUseCaseProvider.get(), rankAfterUseCaseProvider.get(), roadmapRepositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), boardId);
  }

  public static RoadmapViewModel_Factory create(Provider<RoadmapTracker> trackerProvider,
      Provider<GetRoadmapUseCase> onGetRoadmapUseCaseProvider,
      Provider<RankBeforeIssueUseCase> rankBeforeUseCaseProvider,
      Provider<RankAfterIssueUseCase> rankAfterUseCaseProvider,
      Provider<RoadmapRepository> roadmapRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new RoadmapViewModel_Factory(trackerProvider, onGetRoadmapUseCaseProvider, rankBeforeUseCaseProvider, rankAfterUseCaseProvider, roadmapRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * The argument order must match the RoadmapViewModel constructor: the seven dependencies come
   * first and boardId comes last.
   */
  public static RoadmapViewModel newInstance(RoadmapTracker tracker,
      GetRoadmapUseCase onGetRoadmapUseCase, RankBeforeIssueUseCase rankBeforeUseCase,
      RankAfterIssueUseCase rankAfterUseCase, RoadmapRepository roadmapRepository,
      Scheduler ioScheduler, Scheduler mainScheduler, long boardId) {
    return new RoadmapViewModel(tracker, onGetRoadmapUseCase, rankBeforeUseCase, rankAfterUseCase, roadmapRepository, ioScheduler, mainScheduler, boardId);
  }
}
