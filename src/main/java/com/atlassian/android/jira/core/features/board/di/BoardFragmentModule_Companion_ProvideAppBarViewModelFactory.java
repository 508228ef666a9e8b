/*
 * Provides AppBarViewModelInterface from a ViewModelProvider, handled by
 * BoardFragmentModule.Companion.provideAppBarViewModel. Unlike the fragment-based factories, its
 * only input is an already built ViewModelProvider.
 */
package com.atlassian.android.jira.core.features.board.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.board.appbar.presentation.AppBarViewModelInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_ProvideAppBarViewModelFactory implements Factory<AppBarViewModelInterface> {
  /**
   * The ViewModelProvider is supplied by another binding in the component, not by this class.
   */
  private final Provider<ViewModelProvider> providerProvider;

  public BoardFragmentModule_Companion_ProvideAppBarViewModelFactory(
      Provider<ViewModelProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public AppBarViewModelInterface get() {
    // The ViewModelProvider is fetched on each get and is not held between calls.
    return provideAppBarViewModel(providerProvider.get());
  }

  public static BoardFragmentModule_Companion_ProvideAppBarViewModelFactory create(
      Provider<ViewModelProvider> providerProvider) {
    return new BoardFragmentModule_Companion_ProvideAppBarViewModelFactory(providerProvider);
  }

  public static AppBarViewModelInterface provideAppBarViewModel(ViewModelProvider provider) {
    // A null view model from the module method causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.provideAppBarViewModel(provider));
  }
}
