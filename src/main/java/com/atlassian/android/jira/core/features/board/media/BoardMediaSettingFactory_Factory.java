/*
 * Builds BoardMediaSettingFactory for Dagger from a BoardInfo and a provider of
 * NextGenBoardMediaSetting. The BoardInfo is resolved in get(), but the NextGenBoardMediaSetting
 * provider is passed through unresolved, so the factory decides whether and when to create that
 * setting.
 */
package com.atlassian.android.jira.core.features.board.media;

import com.atlassian.android.jira.core.features.project.data.BoardInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoardMediaSettingFactory_Factory implements Factory<BoardMediaSettingFactory> {
  private final Provider<BoardInfo> boardInfoProvider;

  private final Provider<NextGenBoardMediaSetting> nextGenBoardMediaSettingProvider;

  public BoardMediaSettingFactory_Factory(Provider<BoardInfo> boardInfoProvider,
      Provider<NextGenBoardMediaSetting> nextGenBoardMediaSettingProvider) {
    this.boardInfoProvider = boardInfoProvider;
    this.nextGenBoardMediaSettingProvider = nextGenBoardMediaSettingProvider;
  }

  @Override
  public BoardMediaSettingFactory get() {
    // Only boardInfoProvider is called here; nextGenBoardMediaSettingProvider goes in as the
    // Provider itself, so this call creates no NextGenBoardMediaSetting, and one is built only if
    // the factory calls get() on it.
    return newInstance(boardInfoProvider.get(), nextGenBoardMediaSettingProvider);
  }

  public static BoardMediaSettingFactory_Factory create(Provider<BoardInfo> boardInfoProvider,
      Provider<NextGenBoardMediaSetting> nextGenBoardMediaSettingProvider) {
    return new BoardMediaSettingFactory_Factory(boardInfoProvider, nextGenBoardMediaSettingProvider);
  }

  public static BoardMediaSettingFactory newInstance(BoardInfo boardInfo,
      Provider<NextGenBoardMediaSetting> nextGenBoardMediaSetting) {
    return new BoardMediaSettingFactory(boardInfo, nextGenBoardMediaSetting);
  }
}
