/*
 * Builds a BoardRepository from a BoardRepositoryFactory and a BoardInfo, both taken fresh from
 * their providers on each get(), by delegating to
 * ReportsFragmentModule.Companion.provideBoardProvider. The static create method builds the
 * factory itself, and the static provideBoardProvider runs the same construction without
 * providers. A null repository from the module becomes a NullPointerException rather than being
 * passed on.
 */
package com.atlassian.android.jira.core.features.reports.di;

import com.atlassian.android.jira.core.features.board.data.BoardRepository;
import com.atlassian.android.jira.core.features.board.data.BoardRepositoryFactory;
import com.atlassian.android.jira.core.features.project.data.BoardInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportsFragmentModule_Companion_ProvideBoardProviderFactory implements Factory<BoardRepository> {
  private final Provider<BoardRepositoryFactory> factoryProvider;

  private final Provider<BoardInfo> boardInfoProvider;

  public ReportsFragmentModule_Companion_ProvideBoardProviderFactory(
      Provider<BoardRepositoryFactory> factoryProvider, Provider<BoardInfo> boardInfoProvider) {
    this.factoryProvider = factoryProvider;
    this.boardInfoProvider = boardInfoProvider;
  }

  @Override
  public BoardRepository get() {
    // Java evaluates arguments left to right, so the repository factory is resolved before the
    // board info.
    return provideBoardProvider(factoryProvider.get(), boardInfoProvider.get());
  }

  public static ReportsFragmentModule_Companion_ProvideBoardProviderFactory create(
      Provider<BoardRepositoryFactory> factoryProvider, Provider<BoardInfo> boardInfoProvider) {
    return new ReportsFragmentModule_Companion_ProvideBoardProviderFactory(factoryProvider, boardInfoProvider);
  }

  public static BoardRepository provideBoardProvider(BoardRepositoryFactory factory,
      BoardInfo boardInfo) {
    return Preconditions.checkNotNullFromProvides(ReportsFragmentModule.Companion.provideBoardProvider(factory, boardInfo));
  }
}
