/*
 * Creates BoardFeaturesPresenter instances from injected collaborators plus a ProjectInfo that the
 * caller supplies at creation time. Because one constructor argument is only known at runtime,
 * this class does not implement Dagger's Factory. Instead, get(ProjectInfo) resolves the five
 * providers and appends the project info. BoardFeaturesPresenter_Factory_Impl exposes this class
 * through the BoardFeaturesPresenter.Factory interface.
 */
package com.atlassian.android.jira.core.features.board.features.presentation;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.board.features.data.BoardFeaturesStore;
import com.atlassian.android.jira.core.features.project.data.ProjectInfo;

import javax.inject.Provider;

import rx.Scheduler;

public final class BoardFeaturesPresenter_Factory {
  private final Provider<BoardFeaturesStore> boardFeaturesStoreProvider;

  private final Provider<UpdateBoardFeature> updateBoardFeatureProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * The two scheduler providers share a type, so their order in the constructor, create and
   * newInstance must match the presenter constructor's io-then-main order.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  public BoardFeaturesPresenter_Factory(
      Provider<BoardFeaturesStore> boardFeaturesStoreProvider,
      Provider<UpdateBoardFeature> updateBoardFeatureProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.boardFeaturesStoreProvider = boardFeaturesStoreProvider;
    this.updateBoardFeatureProvider = updateBoardFeatureProvider;
    this.analyticsProvider = analyticsProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  /**
   * Every call resolves all providers again and builds a separate presenter, so two calls with the
   * same ProjectInfo still return two presenters. projectInfo is passed through unchanged as the
   * last constructor argument.
   */
  public BoardFeaturesPresenter get(ProjectInfo projectInfo) {
    return newInstance(boardFeaturesStoreProvider.get(), updateBoardFeatureProvider.get(), analyticsProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), projectInfo);
  }

  public static BoardFeaturesPresenter_Factory create(
      Provider<BoardFeaturesStore> boardFeaturesStoreProvider,
      Provider<UpdateBoardFeature> updateBoardFeatureProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new BoardFeaturesPresenter_Factory(boardFeaturesStoreProvider, updateBoardFeatureProvider, analyticsProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Static path for callers that already hold every dependency. The runtime ProjectInfo comes last
   * here, matching the constructor.
   */
  public static BoardFeaturesPresenter newInstance(BoardFeaturesStore boardFeaturesStore,
      UpdateBoardFeature updateBoardFeature, JiraUserEventTracker analytics,
      Scheduler ioScheduler, Scheduler mainScheduler, ProjectInfo projectInfo) {
    return new BoardFeaturesPresenter(boardFeaturesStore, updateBoardFeature, analytics, ioScheduler, mainScheduler, projectInfo);
  }
}
