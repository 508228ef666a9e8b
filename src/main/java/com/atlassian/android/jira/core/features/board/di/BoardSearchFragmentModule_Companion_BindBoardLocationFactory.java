/*
 * Supplies a LocationInfo for injection by passing a BoardInfo to
 * BoardSearchFragmentModule.Companion.bindBoardLocation. Each get() reads a BoardInfo from its
 * provider and delegates to the static bindBoardLocation, which throws a NullPointerException if
 * the module method returns null.
 */
package com.atlassian.android.jira.core.features.board.di;

import com.atlassian.android.jira.core.features.project.data.BoardInfo;
import com.atlassian.android.jira.core.features.project.data.LocationInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardSearchFragmentModule_Companion_BindBoardLocationFactory implements Factory<LocationInfo> {
  /**
   * Source of the BoardInfo read on every get(); the factory keeps no other state and caches no
   * LocationInfo.
   */
  private final Provider<BoardInfo> boardInfoProvider;

  public BoardSearchFragmentModule_Companion_BindBoardLocationFactory(
      Provider<BoardInfo> boardInfoProvider) {
    this.boardInfoProvider = boardInfoProvider;
  }

  @Override
  public LocationInfo get() {
    return bindBoardLocation(boardInfoProvider.get());
  }

  public static BoardSearchFragmentModule_Companion_BindBoardLocationFactory create(
      Provider<BoardInfo> boardInfoProvider) {
    return new BoardSearchFragmentModule_Companion_BindBoardLocationFactory(boardInfoProvider);
  }

  public static LocationInfo bindBoardLocation(BoardInfo boardInfo) {
    return Preconditions.checkNotNullFromProvides(BoardSearchFragmentModule.Companion.bindBoardLocation(boardInfo));
  }
}
