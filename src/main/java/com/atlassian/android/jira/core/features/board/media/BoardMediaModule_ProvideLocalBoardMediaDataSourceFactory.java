/*
 * Presents LocalBoardMediaDataSourceImpl to Dagger under the LocalBoardMediaDataSource interface:
 * get() obtains the implementation from its provider and passes it through
 * BoardMediaModule.provideLocalBoardMediaDataSource, returning that method's result.
 */
package com.atlassian.android.jira.core.features.board.media;

import com.atlassian.android.jira.core.features.board.data.local.LocalBoardMediaDataSource;
import com.atlassian.android.jira.core.features.board.data.local.LocalBoardMediaDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardMediaModule_ProvideLocalBoardMediaDataSourceFactory implements Factory<LocalBoardMediaDataSource> {
  private final Provider<LocalBoardMediaDataSourceImpl> sourceProvider;

  public BoardMediaModule_ProvideLocalBoardMediaDataSourceFactory(
      Provider<LocalBoardMediaDataSourceImpl> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public LocalBoardMediaDataSource get() {
    // Each call resolves the implementation again; whether it is reused depends on how its
    // provider is scoped.
    return provideLocalBoardMediaDataSource(sourceProvider.get());
  }

  public static BoardMediaModule_ProvideLocalBoardMediaDataSourceFactory create(
      Provider<LocalBoardMediaDataSourceImpl> sourceProvider) {
    return new BoardMediaModule_ProvideLocalBoardMediaDataSourceFactory(sourceProvider);
  }

  public static LocalBoardMediaDataSource provideLocalBoardMediaDataSource(
      LocalBoardMediaDataSourceImpl source) {
    // The result is checked so that a null from the module becomes an immediate
    // NullPointerException instead of a null dependency.
    return Preconditions.checkNotNullFromProvides(BoardMediaModule.INSTANCE.provideLocalBoardMediaDataSource(source));
  }
}
