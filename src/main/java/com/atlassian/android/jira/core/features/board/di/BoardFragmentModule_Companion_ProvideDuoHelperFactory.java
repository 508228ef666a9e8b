/*
 * Supplies the DuoHelper returned by BoardFragmentModule.Companion.provideDuoHelper for the
 * BoardFragment. The fragment is fetched from its provider on each get, and the result is checked
 * for null.
 */
package com.atlassian.android.jira.core.features.board.di;

import com.atlassian.android.jira.core.features.board.presentation.BoardFragment;
import com.atlassian.android.jira.core.features.board.presentation.DuoHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_ProvideDuoHelperFactory implements Factory<DuoHelper> {
  private final Provider<BoardFragment> fragmentProvider;

  public BoardFragmentModule_Companion_ProvideDuoHelperFactory(
      Provider<BoardFragment> fragmentProvider) {
    // The provider is kept, not the fragment, so the fragment is read on each get.
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DuoHelper get() {
    // Nothing is cached, so repeated get calls repeat the fragment lookup and the module call.
    return provideDuoHelper(fragmentProvider.get());
  }

  public static BoardFragmentModule_Companion_ProvideDuoHelperFactory create(
      Provider<BoardFragment> fragmentProvider) {
    return new BoardFragmentModule_Companion_ProvideDuoHelperFactory(fragmentProvider);
  }

  public static DuoHelper provideDuoHelper(BoardFragment fragment) {
    // NullPointerException is raised if the module method returns null.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.provideDuoHelper(fragment));
  }
}
