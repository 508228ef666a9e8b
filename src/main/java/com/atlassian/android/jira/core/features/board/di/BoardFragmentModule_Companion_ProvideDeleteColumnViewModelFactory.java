/*
 * Produces DeleteColumnViewModelInterface from a ViewModelProvider by calling
 * BoardFragmentModule.Companion.provideDeleteColumnViewModel. The input is read from its provider
 * on every get, and a null result is rejected.
 */
package com.atlassian.android.jira.core.features.board.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.board.columnmanagement.delete.presentation.DeleteColumnViewModelInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_ProvideDeleteColumnViewModelFactory implements Factory<DeleteColumnViewModelInterface> {
  private final Provider<ViewModelProvider> providerProvider;

  public BoardFragmentModule_Companion_ProvideDeleteColumnViewModelFactory(
      Provider<ViewModelProvider> providerProvider) {
    // The field holds the provider only. The ViewModelProvider itself is obtained later, inside
    // get.
    this.providerProvider = providerProvider;
  }

  @Override
  public DeleteColumnViewModelInterface get() {
    // There is no memoisation, so each get asks the provider again and calls the module method
    // again.
    return provideDeleteColumnViewModel(providerProvider.get());
  }

  public static BoardFragmentModule_Companion_ProvideDeleteColumnViewModelFactory create(
      Provider<ViewModelProvider> providerProvider) {
    return new BoardFragmentModule_Companion_ProvideDeleteColumnViewModelFactory(providerProvider);
  }

  public static DeleteColumnViewModelInterface provideDeleteColumnViewModel(
      ViewModelProvider provider) {
    // A null result from the module method becomes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.provideDeleteColumnViewModel(provider));
  }
}
