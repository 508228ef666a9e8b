/*
 * Builds InlineCreateMediaViewModelImpl objects for Dagger by taking a BoardTracker from the held
 * provider and passing it to the constructor; get() and the static newInstance share that one
 * construction path.
 */
package com.atlassian.android.jira.core.features.board.inlinecreate;

import com.atlassian.android.jira.core.features.board.presentation.BoardTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InlineCreateMediaViewModelImpl_Factory implements Factory<InlineCreateMediaViewModelImpl> {
  private final Provider<BoardTracker> boardTrackerProvider;

  public InlineCreateMediaViewModelImpl_Factory(Provider<BoardTracker> boardTrackerProvider) {
    this.boardTrackerProvider = boardTrackerProvider;
  }

  @Override
  public InlineCreateMediaViewModelImpl get() {
    // Each get() call asks the provider again, so whether the same tracker comes back depends on
    // that provider's scope.
    return newInstance(boardTrackerProvider.get());
  }

  public static InlineCreateMediaViewModelImpl_Factory create(
      Provider<BoardTracker> boardTrackerProvider) {
    return new InlineCreateMediaViewModelImpl_Factory(boardTrackerProvider);
  }

  public static InlineCreateMediaViewModelImpl newInstance(BoardTracker boardTracker) {
    return new InlineCreateMediaViewModelImpl(boardTracker);
  }
}
