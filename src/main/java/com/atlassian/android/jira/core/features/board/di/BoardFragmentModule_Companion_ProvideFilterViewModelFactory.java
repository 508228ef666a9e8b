/*
 * Provides FilterViewModelInterface from a ViewModelProvider through
 * BoardFragmentModule.Companion.provideFilterViewModel. The input is read on every get, and the
 * module's result is checked for null.
 */
package com.atlassian.android.jira.core.features.board.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.quickfilters.presentation.FilterViewModelInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_ProvideFilterViewModelFactory implements Factory<FilterViewModelInterface> {
  private final Provider<ViewModelProvider> providerProvider;

  public BoardFragmentModule_Companion_ProvideFilterViewModelFactory(
      Provider<ViewModelProvider> providerProvider) {
    // The provider is stored so that the ViewModelProvider is resolved only when a view model is
    // requested.
    this.providerProvider = providerProvider;
  }

  @Override
  public FilterViewModelInterface get() {
    // Each get calls the module method again, with a ViewModelProvider fetched at that moment.
    return provideFilterViewModel(providerProvider.get());
  }

  public static BoardFragmentModule_Companion_ProvideFilterViewModelFactory create(
      Provider<ViewModelProvider> providerProvider) {
    return new BoardFragmentModule_Companion_ProvideFilterViewModelFactory(providerProvider);
  }

  public static FilterViewModelInterface provideFilterViewModel(ViewModelProvider provider) {
    // A null filter view model from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.provideFilterViewModel(provider));
  }
}
