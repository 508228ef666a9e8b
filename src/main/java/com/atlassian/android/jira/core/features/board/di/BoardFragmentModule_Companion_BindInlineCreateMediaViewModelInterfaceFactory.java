/*
 * Yields an InlineCreateMediaViewModelInterface. On every get it resolves the BoardFragment and a
 * ViewModelProvider.Factory, and hands both to
 * BoardFragmentModule.Companion.bindInlineCreateMediaViewModelInterface. The shape matches the
 * create-column factory: a per-call lookup of both inputs, with no caching and a non-null check on
 * the result.
 */
package com.atlassian.android.jira.core.features.board.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.board.inlinecreate.InlineCreateMediaViewModelInterface;
import com.atlassian.android.jira.core.features.board.presentation.BoardFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_BindInlineCreateMediaViewModelInterfaceFactory implements Factory<InlineCreateMediaViewModelInterface> {
  private final Provider<BoardFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Only stores the two providers. Nothing is fetched until get runs, so building this factory
   * does not need the fragment to exist yet.
   */
  public BoardFragmentModule_Companion_BindInlineCreateMediaViewModelInterfaceFactory(
      Provider<BoardFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public InlineCreateMediaViewModelInterface get() {
    // Both inputs are fetched fresh each time. Two get calls therefore make two calls into the
    // module method, and the module method decides whether they share one view model.
    return bindInlineCreateMediaViewModelInterface(fragmentProvider.get(), factoryProvider.get());
  }

  public static BoardFragmentModule_Companion_BindInlineCreateMediaViewModelInterfaceFactory create(
      Provider<BoardFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BoardFragmentModule_Companion_BindInlineCreateMediaViewModelInterfaceFactory(fragmentProvider, factoryProvider);
  }

  public static InlineCreateMediaViewModelInterface bindInlineCreateMediaViewModelInterface(
      BoardFragment fragment, ViewModelProvider.Factory factory) {
    // A null result from BoardFragmentModule.Companion is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.bindInlineCreateMediaViewModelInterface(fragment, factory));
  }
}
