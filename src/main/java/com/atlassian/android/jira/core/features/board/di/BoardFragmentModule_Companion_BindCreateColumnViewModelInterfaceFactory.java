/*
 * Produces a CreateColumnViewModelInterface from two inputs: the BoardFragment and a
 * ViewModelProvider.Factory. Each input is read from its own provider on every get. Both go
 * unchanged to BoardFragmentModule.Companion.bindCreateColumnViewModelInterface, and a null return
 * becomes an exception. Callers can keep a factory from create, or call the static method directly
 * when both values are already resolved.
 */
package com.atlassian.android.jira.core.features.board.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.board.columnmanagement.create.presentation.CreateColumnViewModelInterface;
import com.atlassian.android.jira.core.features.board.presentation.BoardFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_BindCreateColumnViewModelInterfaceFactory implements Factory<CreateColumnViewModelInterface> {
  private final Provider<BoardFragment> fragmentProvider;

  /**
   * This supplies the view-model factory that is passed to the module method next to the fragment.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BoardFragmentModule_Companion_BindCreateColumnViewModelInterfaceFactory(
      Provider<BoardFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CreateColumnViewModelInterface get() {
    // Java evaluates arguments left to right, so the fragment provider is queried before the
    // factory provider. The arguments follow the parameter order of the static method: fragment
    // first, then factory.
    return bindCreateColumnViewModelInterface(fragmentProvider.get(), factoryProvider.get());
  }

  public static BoardFragmentModule_Companion_BindCreateColumnViewModelInterfaceFactory create(
      Provider<BoardFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BoardFragmentModule_Companion_BindCreateColumnViewModelInterfaceFactory(fragmentProvider, factoryProvider);
  }

  public static CreateColumnViewModelInterface bindCreateColumnViewModelInterface(BoardFragment fragment,
      ViewModelProvider.Factory factory) {
    // A null from the module method raises NullPointerException here, before it could reach an
    // injection site.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.bindCreateColumnViewModelInterface(fragment, factory));
  }
}
