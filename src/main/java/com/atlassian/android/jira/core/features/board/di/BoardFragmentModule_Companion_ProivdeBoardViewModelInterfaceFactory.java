/*
 * Supplies BoardViewModelInterface through
 * BoardFragmentModule.Companion.proivdeBoardViewModelInterface. The BoardFragment and a
 * ViewModelProvider.Factory are each pulled from a provider and passed straight through. The
 * instance method get delegates to the static method, so direct static callers and injected
 * callers run the same path and get the same non-null check.
 */
package com.atlassian.android.jira.core.features.board.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.board.presentation.BoardFragment;
import com.atlassian.android.jira.core.features.board.presentation.BoardViewModelInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_ProivdeBoardViewModelInterfaceFactory implements Factory<BoardViewModelInterface> {
  private final Provider<BoardFragment> fragmentProvider;

  /**
   * This holds the view-model factory that the module method receives as its second argument.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BoardFragmentModule_Companion_ProivdeBoardViewModelInterfaceFactory(
      Provider<BoardFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public BoardViewModelInterface get() {
    // The fragment is resolved before the view-model factory. Neither is cached, so each get
    // repeats both lookups and the module call.
    return proivdeBoardViewModelInterface(fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  /**
   * The static method name keeps the module's spelling, proivde. Renaming one side without the
   * other would break the call at compile time.
   */
  public static BoardFragmentModule_Companion_ProivdeBoardViewModelInterfaceFactory create(
      Provider<BoardFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BoardFragmentModule_Companion_ProivdeBoardViewModelInterfaceFactory(fragmentProvider, viewModelFactoryProvider);
  }

  public static BoardViewModelInterface proivdeBoardViewModelInterface(BoardFragment fragment,
      ViewModelProvider.Factory viewModelFactory) {
    // NullPointerException is thrown if the module method yields null.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.proivdeBoardViewModelInterface(fragment, viewModelFactory));
  }
}
