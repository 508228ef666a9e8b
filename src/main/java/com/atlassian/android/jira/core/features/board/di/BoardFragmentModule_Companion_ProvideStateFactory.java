/*
 * Supplies the MutableLiveData<State> for the board screen, which BoardFragmentModule.Companion
 * creates from the injected BoardInfo. get() resolves the board info and delegates to the static
 * method.
 */
package com.atlassian.android.jira.core.features.board.di;

import androidx.lifecycle.MutableLiveData;

import com.atlassian.android.jira.core.features.board.domain.State;
import com.atlassian.android.jira.core.features.project.data.BoardInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_ProvideStateFactory implements Factory<MutableLiveData<State>> {
  private final Provider<BoardInfo> boardInfoProvider;

  public BoardFragmentModule_Companion_ProvideStateFactory(Provider<BoardInfo> boardInfoProvider) {
    this.boardInfoProvider = boardInfoProvider;
  }

  @Override
  public MutableLiveData<State> get() {
    // Each call asks the module again, so any sharing of one LiveData instance comes from the
    // binding's scope, not from this factory.
    return provideState(boardInfoProvider.get());
  }

  public static BoardFragmentModule_Companion_ProvideStateFactory create(
      Provider<BoardInfo> boardInfoProvider) {
    return new BoardFragmentModule_Companion_ProvideStateFactory(boardInfoProvider);
  }

  public static MutableLiveData<State> provideState(BoardInfo boardInfo) {
    // Throws if the module yields null.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.provideState(boardInfo));
  }
}
