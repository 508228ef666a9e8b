/*
 * Produces the UpdateColumnLimitViewModel for the board screen from the BoardFragment and a
 * ViewModelProvider.Factory, delegating to BoardFragmentModule.Companion. Dagger calls get(),
 * which resolves the fragment and then the factory before calling the static method. The static
 * create method builds this factory from existing providers, and provideUpdateColumnLimitViewModel
 * can be called directly with concrete arguments.
 */
package com.atlassian.android.jira.core.features.board.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.board.columnmanagement.limit.presentation.UpdateColumnLimitViewModel;
import com.atlassian.android.jira.core.features.board.presentation.BoardFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_ProvideUpdateColumnLimitViewModelFactory implements Factory<UpdateColumnLimitViewModel> {
  private final Provider<BoardFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BoardFragmentModule_Companion_ProvideUpdateColumnLimitViewModelFactory(
      Provider<BoardFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public UpdateColumnLimitViewModel get() {
    // Both dependencies are requested again on every call, and this class holds no result.
    return provideUpdateColumnLimitViewModel(fragmentProvider.get(), factoryProvider.get());
  }

  public static BoardFragmentModule_Companion_ProvideUpdateColumnLimitViewModelFactory create(
      Provider<BoardFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BoardFragmentModule_Companion_ProvideUpdateColumnLimitViewModelFactory(fragmentProvider, factoryProvider);
  }

  public static UpdateColumnLimitViewModel provideUpdateColumnLimitViewModel(BoardFragment fragment,
      ViewModelProvider.Factory factory) {
    // A null from the module throws here and stops injection.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.provideUpdateColumnLimitViewModel(fragment, factory));
  }
}
