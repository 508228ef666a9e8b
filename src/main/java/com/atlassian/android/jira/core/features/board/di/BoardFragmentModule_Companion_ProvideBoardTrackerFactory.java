/*
 * Builds a BoardTracker from an AuthenticatedScreenEventTracker through
 * BoardFragmentModule.Companion.provideBoardTracker. The tracker dependency is read from its
 * provider on every get, and the module's result must not be null.
 */
package com.atlassian.android.jira.core.features.board.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AuthenticatedScreenEventTracker;
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_ProvideBoardTrackerFactory implements Factory<BoardTracker> {
  /**
   * The tracker is resolved by the component and is only read when get runs.
   */
  private final Provider<AuthenticatedScreenEventTracker> trackerProvider;

  public BoardFragmentModule_Companion_ProvideBoardTrackerFactory(
      Provider<AuthenticatedScreenEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public BoardTracker get() {
    // The module method runs again on each get, with whatever tracker the provider returns at that
    // moment.
    return provideBoardTracker(trackerProvider.get());
  }

  public static BoardFragmentModule_Companion_ProvideBoardTrackerFactory create(
      Provider<AuthenticatedScreenEventTracker> trackerProvider) {
    return new BoardFragmentModule_Companion_ProvideBoardTrackerFactory(trackerProvider);
  }

  public static BoardTracker provideBoardTracker(AuthenticatedScreenEventTracker tracker) {
    // A null BoardTracker from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.provideBoardTracker(tracker));
  }
}
