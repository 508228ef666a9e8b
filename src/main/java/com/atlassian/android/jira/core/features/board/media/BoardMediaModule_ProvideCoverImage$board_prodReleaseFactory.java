/*
 * Lets Dagger supply CoverImages by resolving a CoverImagesFactory and handing it to the matching
 * BoardMediaModule method; the static provide method can also be called directly with a ready
 * factory.
 */
package com.atlassian.android.jira.core.features.board.media;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardMediaModule_ProvideCoverImage$board_prodReleaseFactory implements Factory<CoverImages> {
  private final Provider<CoverImagesFactory> factoryProvider;

  public BoardMediaModule_ProvideCoverImage$board_prodReleaseFactory(
      Provider<CoverImagesFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CoverImages get() {
    // The factory is resolved again on each call.
    return provideCoverImage$board_prodRelease(factoryProvider.get());
  }

  public static BoardMediaModule_ProvideCoverImage$board_prodReleaseFactory create(
      Provider<CoverImagesFactory> factoryProvider) {
    return new BoardMediaModule_ProvideCoverImage$board_prodReleaseFactory(factoryProvider);
  }

  public static CoverImages provideCoverImage$board_prodRelease(CoverImagesFactory factory) {
    // The module's result must be non-null; checkNotNullFromProvides throws NullPointerException
    // otherwise.
    return Preconditions.checkNotNullFromProvides(BoardMediaModule.INSTANCE.provideCoverImage$board_prodRelease(factory));
  }
}
