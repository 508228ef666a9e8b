/*
 * Provides the IssueEditor returned by BoardFragmentModule.Companion.proivdeIssueEditor for a
 * BoardFragment and a ViewModelProvider.Factory. Both values come from injected providers and are
 * read on every get. A null from the module call is rejected before it is returned.
 */
package com.atlassian.android.jira.core.features.board.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.board.inlinecreate.column.IssueEditor;
import com.atlassian.android.jira.core.features.board.presentation.BoardFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_ProivdeIssueEditorFactory implements Factory<IssueEditor> {
  private final Provider<BoardFragment> fragmentProvider;

  /**
   * This is the second input, passed to the module method after the fragment.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BoardFragmentModule_Companion_ProivdeIssueEditorFactory(
      Provider<BoardFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public IssueEditor get() {
    // Each get resolves both providers and calls the module method again. The result is not
    // memoised in this class.
    return proivdeIssueEditor(fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static BoardFragmentModule_Companion_ProivdeIssueEditorFactory create(
      Provider<BoardFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BoardFragmentModule_Companion_ProivdeIssueEditorFactory(fragmentProvider, viewModelFactoryProvider);
  }

  public static IssueEditor proivdeIssueEditor(BoardFragment fragment,
      ViewModelProvider.Factory viewModelFactory) {
    // The spelling of proivdeIssueEditor must match the module method for this call to compile.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.proivdeIssueEditor(fragment, viewModelFactory));
  }
}
