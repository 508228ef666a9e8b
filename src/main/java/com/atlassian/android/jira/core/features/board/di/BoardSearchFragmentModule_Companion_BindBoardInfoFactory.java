/*
 * Supplies the BoardInfo for the board search screen, which BoardSearchFragmentModule.Companion
 * reads from the injected BoardSearchFragment. get() resolves the fragment and delegates to the
 * static method, which can also be called directly.
 */
package com.atlassian.android.jira.core.features.board.di;

import com.atlassian.android.jira.core.features.board.search.BoardSearchFragment;
import com.atlassian.android.jira.core.features.project.data.BoardInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardSearchFragmentModule_Companion_BindBoardInfoFactory implements Factory<BoardInfo> {
  private final Provider<BoardSearchFragment> fragmentProvider;

  public BoardSearchFragmentModule_Companion_BindBoardInfoFactory(
      Provider<BoardSearchFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BoardInfo get() {
    // The fragment is looked up on every call, and this factory keeps no BoardInfo of its own.
    return bindBoardInfo(fragmentProvider.get());
  }

  public static BoardSearchFragmentModule_Companion_BindBoardInfoFactory create(
      Provider<BoardSearchFragment> fragmentProvider) {
    return new BoardSearchFragmentModule_Companion_BindBoardInfoFactory(fragmentProvider);
  }

  public static BoardInfo bindBoardInfo(BoardSearchFragment fragment) {
    // Throws if the module returns null, so injection fails at this binding rather than at a later
    // use of the board info.
    return Preconditions.checkNotNullFromProvides(BoardSearchFragmentModule.Companion.bindBoardInfo(fragment));
  }
}
