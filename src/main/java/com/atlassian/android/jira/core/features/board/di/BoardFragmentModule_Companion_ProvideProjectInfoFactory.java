/*
 * Supplies the board's ProjectInfo by asking BoardFragmentModule.Companion to read it from the
 * injected BoardFragment. get() resolves the fragment and delegates to the static method, which
 * can also be called directly.
 */
package com.atlassian.android.jira.core.features.board.di;

import com.atlassian.android.jira.core.features.board.presentation.BoardFragment;
import com.atlassian.android.jira.core.features.project.data.ProjectInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_ProvideProjectInfoFactory implements Factory<ProjectInfo> {
  private final Provider<BoardFragment> boardFragmentProvider;

  public BoardFragmentModule_Companion_ProvideProjectInfoFactory(
      Provider<BoardFragment> boardFragmentProvider) {
    this.boardFragmentProvider = boardFragmentProvider;
  }

  @Override
  public ProjectInfo get() {
    return provideProjectInfo(boardFragmentProvider.get());
  }

  public static BoardFragmentModule_Companion_ProvideProjectInfoFactory create(
      Provider<BoardFragment> boardFragmentProvider) {
    return new BoardFragmentModule_Companion_ProvideProjectInfoFactory(boardFragmentProvider);
  }

  public static ProjectInfo provideProjectInfo(BoardFragment boardFragment) {
    // No non-null check wraps this call, unlike in the sibling factories, so whatever the module
    // returns is handed to the injection site unchanged.
    return BoardFragmentModule.Companion.provideProjectInfo(boardFragment);
  }
}
