/*
 * Builds CoverImagesFactory for Dagger from a BoardInfo and a provider of NextGenCoverImages,
 * following the same path as the board media setting factory: get() resolves BoardInfo at once but
 * forwards the NextGenCoverImages provider as is.
 */
package com.atlassian.android.jira.core.features.board.media;

import com.atlassian.android.jira.core.features.project.data.BoardInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoverImagesFactory_Factory implements Factory<CoverImagesFactory> {
  private final Provider<BoardInfo> boardInfoProvider;

  private final Provider<NextGenCoverImages> nextGenCoverImagesProvider;

  public CoverImagesFactory_Factory(Provider<BoardInfo> boardInfoProvider,
      Provider<NextGenCoverImages> nextGenCoverImagesProvider) {
    this.boardInfoProvider = boardInfoProvider;
    this.nextGenCoverImagesProvider = nextGenCoverImagesProvider;
  }

  @Override
  public CoverImagesFactory get() {
    // Passing the Provider defers building NextGenCoverImages and its own dependencies until
    // CoverImagesFactory calls get() on it, if it ever does.
    return newInstance(boardInfoProvider.get(), nextGenCoverImagesProvider);
  }

  public static CoverImagesFactory_Factory create(Provider<BoardInfo> boardInfoProvider,
      Provider<NextGenCoverImages> nextGenCoverImagesProvider) {
    return new CoverImagesFactory_Factory(boardInfoProvider, nextGenCoverImagesProvider);
  }

  public static CoverImagesFactory newInstance(BoardInfo boardInfo,
      Provider<NextGenCoverImages> nextGenCoverImages) {
    return new CoverImagesFactory(boardInfo, nextGenCoverImages);
  }
}
