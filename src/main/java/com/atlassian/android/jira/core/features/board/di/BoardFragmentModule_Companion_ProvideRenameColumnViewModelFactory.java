/*
 * Produces the RenameColumnViewModel for the board screen by passing the BoardFragment and a
 * ViewModelProvider.Factory to BoardFragmentModule.Companion. get() resolves the fragment first
 * and the factory second, because Java evaluates arguments left to right, and then delegates to
 * the static method. The static create method wraps existing providers, and
 * provideRenameColumnViewModel accepts concrete arguments.
 */
package com.atlassian.android.jira.core.features.board.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnViewModel;
import com.atlassian.android.jira.core.features.board.presentation.BoardFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_ProvideRenameColumnViewModelFactory implements Factory<RenameColumnViewModel> {
  private final Provider<BoardFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BoardFragmentModule_Companion_ProvideRenameColumnViewModelFactory(
      Provider<BoardFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RenameColumnViewModel get() {
    // Both providers are queried on each call, and this class caches neither their values nor the
    // resulting view model.
    return provideRenameColumnViewModel(fragmentProvider.get(), factoryProvider.get());
  }

  public static BoardFragmentModule_Companion_ProvideRenameColumnViewModelFactory create(
      Provider<BoardFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BoardFragmentModule_Companion_ProvideRenameColumnViewModelFactory(fragmentProvider, factoryProvider);
  }

  public static RenameColumnViewModel provideRenameColumnViewModel(BoardFragment fragment,
      ViewModelProvider.Factory factory) {
    // A null view model from the module throws here instead of surfacing at its first use.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.provideRenameColumnViewModel(fragment, factory));
  }
}
