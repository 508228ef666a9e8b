/*
 * Builds BoardlessProjectFragment instances for assisted injection. Four dependencies come from
 * Dagger providers held by this class, while the ProjectInfo is supplied by the caller on each
 * get(). BoardlessProjectFragment_Factory_Impl wraps this class as
 * BoardlessProjectFragment.Factory, so callers create a fragment from just a ProjectInfo. Each
 * get() reads all four providers again and constructs a new fragment.
 */
package com.atlassian.android.jira.core.features.project.boardless.ui;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.presentation.UpNavigationManager;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.features.project.data.ProjectInfo;

import javax.inject.Provider;

/**
 * Does not implement Dagger's Factory, because its get needs a caller argument and so cannot act
 * as a plain provider of the fragment.
 */
public final class BoardlessProjectFragment_Factory {
  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<UpNavigationManager> upNavigationManagerProvider;

  /**
   * The fragment receives the assisted BoardlessProjectViewModel.Factory, whose create needs a
   * ProjectInfo and a tracker, rather than a ready view model.
   */
  private final Provider<BoardlessProjectViewModel.Factory> viewModelFactoryProvider;

  private final Provider<JiraUserEventTracker> trackerProvider;

  public BoardlessProjectFragment_Factory(Provider<ErrorDelegate> errorDelegateProvider,
      Provider<UpNavigationManager> upNavigationManagerProvider,
      Provider<BoardlessProjectViewModel.Factory> viewModelFactoryProvider,
      Provider<JiraUserEventTracker> trackerProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.upNavigationManagerProvider = upNavigationManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Providers are read in constructor order, error delegate, up navigation, view model factory and
   * tracker, and projectInfo is passed through unchanged as the last argument.
   */
  public BoardlessProjectFragment get(ProjectInfo projectInfo) {
    return newInstance(errorDelegateProvider.get(), upNavigationManagerProvider.get(), viewModelFactoryProvider.get(), trackerProvider.get(), projectInfo);
  }

  public static BoardlessProjectFragment_Factory create(
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<UpNavigationManager> upNavigationManagerProvider,
      Provider<BoardlessProjectViewModel.Factory> viewModelFactoryProvider,
      Provider<JiraUserEventTracker> trackerProvider) {
    return new BoardlessProjectFragment_Factory(errorDelegateProvider, upNavigationManagerProvider, viewModelFactoryProvider, trackerProvider);
  }

  /**
   * Argument order must match the BoardlessProjectFragment constructor; this is the only place in
   * these files that calls it.
   */
  public static BoardlessProjectFragment newInstance(ErrorDelegate errorDelegate,
      UpNavigationManager upNavigationManager, BoardlessProjectViewModel.Factory viewModelFactory,
      JiraUserEventTracker tracker, ProjectInfo projectInfo) {
    return new BoardlessProjectFragment(errorDelegate, upNavigationManager, viewModelFactory, tracker, projectInfo);
  }
}
