/*
 * Builds GetTransitionOptions by combining a GetTransitionOptionsFactory with the board's
 * BoardInfo in BoardFragmentModule.Companion.provideGetTransitionOptions. Both values come from
 * their providers on each get, the factory first and then the board info. The module's result is
 * checked for null before it is returned.
 */
package com.atlassian.android.jira.core.features.board.di;

import com.atlassian.android.jira.core.features.board.domain.GetTransitionOptions;
import com.atlassian.android.jira.core.features.board.domain.GetTransitionOptionsFactory;
import com.atlassian.android.jira.core.features.project.data.BoardInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_ProvideGetTransitionOptionsFactory implements Factory<GetTransitionOptions> {
  private final Provider<GetTransitionOptionsFactory> factoryProvider;

  /**
   * This holds the BoardInfo provider. The board info is read per get, so each call uses whatever
   * BoardInfo the component supplies at that time.
   */
  private final Provider<BoardInfo> boardInfoProvider;

  public BoardFragmentModule_Companion_ProvideGetTransitionOptionsFactory(
      Provider<GetTransitionOptionsFactory> factoryProvider,
      Provider<BoardInfo> boardInfoProvider) {
    this.factoryProvider = factoryProvider;
    this.boardInfoProvider = boardInfoProvider;
  }

  @Override
  public GetTransitionOptions get() {
    // Arguments are evaluated left to right, so the factory provider is queried before the
    // BoardInfo provider. The order matches the static method's parameters.
    return provideGetTransitionOptions(factoryProvider.get(), boardInfoProvider.get());
  }

  /**
   * Returns a new wrapper around the two providers. Nothing is resolved at this point.
   */
  public static BoardFragmentModule_Companion_ProvideGetTransitionOptionsFactory create(
      Provider<GetTransitionOptionsFactory> factoryProvider,
      Provider<BoardInfo> boardInfoProvider) {
    return new BoardFragmentModule_Companion_ProvideGetTransitionOptionsFactory(factoryProvider, boardInfoProvider);
  }

  public static GetTransitionOptions provideGetTransitionOptions(GetTransitionOptionsFactory factory,
      BoardInfo boardInfo) {
    // If the module method returns null, NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.provideGetTransitionOptions(factory, boardInfo));
  }
}
