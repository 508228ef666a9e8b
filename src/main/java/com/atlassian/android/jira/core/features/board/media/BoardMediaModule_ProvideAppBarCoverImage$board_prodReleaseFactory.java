/*
 * Exposes the BoardMediaModule method that turns a BoardMediaSettingFactory into a
 * BoardMediaSetting, so Dagger can supply it; get() resolves the factory and routes it through the
 * static provide method.
 */
package com.atlassian.android.jira.core.features.board.media;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardMediaModule_ProvideAppBarCoverImage$board_prodReleaseFactory implements Factory<BoardMediaSetting> {
  private final Provider<BoardMediaSettingFactory> factoryProvider;

  public BoardMediaModule_ProvideAppBarCoverImage$board_prodReleaseFactory(
      Provider<BoardMediaSettingFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BoardMediaSetting get() {
    return provideAppBarCoverImage$board_prodRelease(factoryProvider.get());
  }

  public static BoardMediaModule_ProvideAppBarCoverImage$board_prodReleaseFactory create(
      Provider<BoardMediaSettingFactory> factoryProvider) {
    return new BoardMediaModule_ProvideAppBarCoverImage$board_prodReleaseFactory(factoryProvider);
  }

  public static BoardMediaSetting provideAppBarCoverImage$board_prodRelease(
      BoardMediaSettingFactory factory) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // setting fails here at injection time rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(BoardMediaModule.INSTANCE.provideAppBarCoverImage$board_prodRelease(factory));
  }
}
