/*
 * Supplies the drag-and-drop view model, exposed only as DragAndDropViewModelInterface. It passes
 * the BoardFragment and a ViewModelProvider.Factory to provideTransitionOptionsViewModel on
 * BoardFragmentModule.Companion. Injection sites therefore depend on the interface, and the
 * concrete class is chosen inside the module method. get() resolves the fragment and then the
 * factory on each call.
 */
package com.atlassian.android.jira.core.features.board.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.board.draganddrop.DragAndDropViewModelInterface;
import com.atlassian.android.jira.core.features.board.presentation.BoardFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The Factory type argument is the interface, so this binding satisfies requests for
 * DragAndDropViewModelInterface rather than for a concrete class.
 */
public final class BoardFragmentModule_Companion_ProvideTransitionOptionsViewModelFactory implements Factory<DragAndDropViewModelInterface> {
  private final Provider<BoardFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BoardFragmentModule_Companion_ProvideTransitionOptionsViewModelFactory(
      Provider<BoardFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DragAndDropViewModelInterface get() {
    return provideTransitionOptionsViewModel(fragmentProvider.get(), factoryProvider.get());
  }

  public static BoardFragmentModule_Companion_ProvideTransitionOptionsViewModelFactory create(
      Provider<BoardFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BoardFragmentModule_Companion_ProvideTransitionOptionsViewModelFactory(fragmentProvider, factoryProvider);
  }

  public static DragAndDropViewModelInterface provideTransitionOptionsViewModel(
      BoardFragment fragment, ViewModelProvider.Factory factory) {
    // Throws if the module returns null, so injection stops here instead of handing out a null
    // view model.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.provideTransitionOptionsViewModel(fragment, factory));
  }
}
