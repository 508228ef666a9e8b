/*
 * Builds a BoardRepository from two provided inputs: a BoardRepositoryFactory and the screen's
 * BoardInfo. get() resolves both providers on every call and hands the values to
 * PvsUiModule.provideBoardProvider. This class keeps no instance, so repeated calls return
 * whatever the module produces each time.
 */
package com.atlassian.android.jira.core.features.pvs.di;

import com.atlassian.android.jira.core.features.board.data.BoardRepository;
import com.atlassian.android.jira.core.features.board.data.BoardRepositoryFactory;
import com.atlassian.android.jira.core.features.project.data.BoardInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PvsUiModule_ProvideBoardProviderFactory implements Factory<BoardRepository> {
  private final Provider<BoardRepositoryFactory> factoryProvider;

  private final Provider<BoardInfo> boardInfoProvider;

  public PvsUiModule_ProvideBoardProviderFactory(Provider<BoardRepositoryFactory> factoryProvider,
      Provider<BoardInfo> boardInfoProvider) {
    this.factoryProvider = factoryProvider;
    this.boardInfoProvider = boardInfoProvider;
  }

  @Override
  public BoardRepository get() {
    // Java evaluates arguments left to right, so the factory provider runs before the BoardInfo
    // provider. An exception from either propagates out of get().
    return provideBoardProvider(factoryProvider.get(), boardInfoProvider.get());
  }

  public static PvsUiModule_ProvideBoardProviderFactory create(
      Provider<BoardRepositoryFactory> factoryProvider, Provider<BoardInfo> boardInfoProvider) {
    return new PvsUiModule_ProvideBoardProviderFactory(factoryProvider, boardInfoProvider);
  }

  public static BoardRepository provideBoardProvider(BoardRepositoryFactory factory,
      BoardInfo boardInfo) {
    // A null repository from the module raises NullPointerException at this point instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(PvsUiModule.INSTANCE.provideBoardProvider(factory, boardInfo));
  }
}
