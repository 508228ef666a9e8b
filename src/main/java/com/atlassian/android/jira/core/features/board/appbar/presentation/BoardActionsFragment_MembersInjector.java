/*
 * Fills the viewModel and boardTracker fields of an already created BoardActionsFragment.
 * injectMembers looks up both providers and assigns the results through the static helpers, which
 * write the fields directly, so those fields cannot be private. It must run before the fragment
 * reads either field.
 */
package com.atlassian.android.jira.core.features.board.appbar.presentation;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardActionsFragment_MembersInjector implements MembersInjector<BoardActionsFragment> {
  private final Provider<AppBarViewModelInterface> viewModelProvider;

  private final Provider<BoardTracker> boardTrackerProvider;

  public BoardActionsFragment_MembersInjector(
      Provider<AppBarViewModelInterface> viewModelProvider,
      Provider<BoardTracker> boardTrackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.boardTrackerProvider = boardTrackerProvider;
  }

  public static MembersInjector<BoardActionsFragment> create(
      Provider<AppBarViewModelInterface> viewModelProvider,
      Provider<BoardTracker> boardTrackerProvider) {
    return new BoardActionsFragment_MembersInjector(viewModelProvider, boardTrackerProvider);
  }

  @Override
  public void injectMembers(BoardActionsFragment instance) {
    // The view model is assigned before the tracker. Each helper can also be called on its own to
    // set just one field, and a repeated injection overwrites both with fresh lookups.
    injectViewModel(instance, viewModelProvider.get());
    injectBoardTracker(instance, boardTrackerProvider.get());
  }

  public static void injectViewModel(BoardActionsFragment instance,
      AppBarViewModelInterface viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.board.appbar.presentation.BoardActionsFragment.boardTracker")
  public static void injectBoardTracker(BoardActionsFragment instance, BoardTracker boardTracker) {
    instance.boardTracker = boardTracker;
  }
}
