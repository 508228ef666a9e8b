/*
 * Injects dependencies into an existing BoardMediaSettingDialogFragment through its setters rather
 * than its constructor: injectMembers resolves an app bar view model and a board tracker from the
 * held providers and calls setViewModel, then setBoardTracker. The static inject methods let
 * callers set each dependency on its own.
 */
package com.atlassian.android.jira.core.features.board.media;

import com.atlassian.android.jira.core.features.board.appbar.presentation.AppBarViewModelInterface;
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardMediaSettingDialogFragment_MembersInjector implements MembersInjector<BoardMediaSettingDialogFragment> {
  private final Provider<AppBarViewModelInterface> viewModelProvider;

  private final Provider<BoardTracker> boardTrackerProvider;

  public BoardMediaSettingDialogFragment_MembersInjector(
      Provider<AppBarViewModelInterface> viewModelProvider,
      Provider<BoardTracker> boardTrackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.boardTrackerProvider = boardTrackerProvider;
  }

  public static MembersInjector<BoardMediaSettingDialogFragment> create(
      Provider<AppBarViewModelInterface> viewModelProvider,
      Provider<BoardTracker> boardTrackerProvider) {
    return new BoardMediaSettingDialogFragment_MembersInjector(viewModelProvider, boardTrackerProvider);
  }

  @Override
  public void injectMembers(BoardMediaSettingDialogFragment instance) {
    // The view model is set before the tracker; each provider is resolved once per injectMembers
    // call.
    injectSetViewModel(instance, viewModelProvider.get());
    injectSetBoardTracker(instance, boardTrackerProvider.get());
  }

  /**
   * Delegates to the fragment's setter, so the fragment must keep setViewModel accessible from
   * this package for the injection to compile.
   */
  public static void injectSetViewModel(BoardMediaSettingDialogFragment instance,
      AppBarViewModelInterface viewModel) {
    instance.setViewModel(viewModel);
  }

  public static void injectSetBoardTracker(BoardMediaSettingDialogFragment instance,
      BoardTracker boardTracker) {
    instance.setBoardTracker(boardTracker);
  }
}
