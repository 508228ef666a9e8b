/*
 * Produces the ReorderColumnViewModel for the board screen by handing the BoardFragment and a
 * ViewModelProvider.Factory to BoardFragmentModule.Companion. Dagger calls get(), which fetches
 * the fragment and then the factory from their providers before delegating. The static create and
 * provision methods let other wiring code build the factory or call the module method without an
 * instance.
 */
package com.atlassian.android.jira.core.features.board.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.board.columnmanagement.reorder.presentation.ReorderColumnViewModel;
import com.atlassian.android.jira.core.features.board.presentation.BoardFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_ProvideReorderColumnViewModelFactory implements Factory<ReorderColumnViewModel> {
  private final Provider<BoardFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BoardFragmentModule_Companion_ProvideReorderColumnViewModelFactory(
      Provider<BoardFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ReorderColumnViewModel get() {
    // Nothing is cached here, so repeated calls re-run the module method with freshly resolved
    // arguments.
    return provideReorderColumnViewModel(fragmentProvider.get(), factoryProvider.get());
  }

  public static BoardFragmentModule_Companion_ProvideReorderColumnViewModelFactory create(
      Provider<BoardFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BoardFragmentModule_Companion_ProvideReorderColumnViewModelFactory(fragmentProvider, factoryProvider);
  }

  public static ReorderColumnViewModel provideReorderColumnViewModel(BoardFragment fragment,
      ViewModelProvider.Factory factory) {
    // Throws on a null result, so the failure appears at the injection point.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.provideReorderColumnViewModel(fragment, factory));
  }
}
