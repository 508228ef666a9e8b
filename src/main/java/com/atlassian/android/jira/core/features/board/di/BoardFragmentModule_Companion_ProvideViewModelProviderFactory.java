/*
 * Supplies a ViewModelProvider for the board screen, which BoardFragmentModule.Companion builds
 * from the BoardFragment and a ViewModelProvider.Factory. The per-view-model factories each hand
 * out one view model, but this binding hands out the provider itself. The injection site can then
 * obtain any view model class from it. get() resolves both dependencies and delegates.
 */
package com.atlassian.android.jira.core.features.board.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.board.presentation.BoardFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_ProvideViewModelProviderFactory implements Factory<ViewModelProvider> {
  private final Provider<BoardFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BoardFragmentModule_Companion_ProvideViewModelProviderFactory(
      Provider<BoardFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ViewModelProvider get() {
    // Arguments resolve left to right on each call, the fragment first and then the factory.
    return provideViewModelProvider(fragmentProvider.get(), factoryProvider.get());
  }

  public static BoardFragmentModule_Companion_ProvideViewModelProviderFactory create(
      Provider<BoardFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BoardFragmentModule_Companion_ProvideViewModelProviderFactory(fragmentProvider, factoryProvider);
  }

  public static ViewModelProvider provideViewModelProvider(BoardFragment fragment,
      ViewModelProvider.Factory factory) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.provideViewModelProvider(fragment, factory));
  }
}
