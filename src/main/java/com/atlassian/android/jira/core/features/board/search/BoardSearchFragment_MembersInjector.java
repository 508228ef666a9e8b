/*
 * Fills the injectable members of an existing BoardSearchFragment. injectMembers takes one value
 * from each stored provider and applies them in order. It first assigns the
 * boardNavigationViewModel field directly, then hands the ViewModelProvider.Factory to the
 * fragment's injectViewModelFactory method. The static helpers let each member be injected on its
 * own.
 */
package com.atlassian.android.jira.core.features.board.search;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.board.data.BoardNavigationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardSearchFragment_MembersInjector implements MembersInjector<BoardSearchFragment> {
  private final Provider<BoardNavigationViewModel> boardNavigationViewModelProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BoardSearchFragment_MembersInjector(
      Provider<BoardNavigationViewModel> boardNavigationViewModelProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.boardNavigationViewModelProvider = boardNavigationViewModelProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<BoardSearchFragment> create(
      Provider<BoardNavigationViewModel> boardNavigationViewModelProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BoardSearchFragment_MembersInjector(boardNavigationViewModelProvider, factoryProvider);
  }

  @Override
  public void injectMembers(BoardSearchFragment instance) {
    injectBoardNavigationViewModel(instance, boardNavigationViewModelProvider.get());
    injectInjectViewModelFactory(instance, factoryProvider.get());
  }

  public static void injectBoardNavigationViewModel(BoardSearchFragment instance,
      BoardNavigationViewModel boardNavigationViewModel) {
    // Writing the field directly requires boardNavigationViewModel to be visible from this
    // package.
    instance.boardNavigationViewModel = boardNavigationViewModel;
  }

  public static void injectInjectViewModelFactory(BoardSearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Unlike the view model, the factory goes through a method on the fragment, so any work that
    // method does runs during injection, after the field above is set.
    instance.injectViewModelFactory(viewModelFactory);
  }
}
