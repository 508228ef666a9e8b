/*
 * Supplies a BoardController.Delegate by reading the BoardFragment from its provider and passing
 * it to BoardFragmentModule.Companion.bindBoardControllerDelegate. The instance get method and the
 * static methods all reach that one module call, which rejects a null result.
 */
package com.atlassian.android.jira.core.features.board.di;

import com.atlassian.android.jira.core.features.board.presentation.BoardController;
import com.atlassian.android.jira.core.features.board.presentation.BoardFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_BindBoardControllerDelegateFactory implements Factory<BoardController.Delegate> {
  /**
   * This provider is resolved lazily, on each get, and not when the factory is constructed.
   */
  private final Provider<BoardFragment> fragmentProvider;

  public BoardFragmentModule_Companion_BindBoardControllerDelegateFactory(
      Provider<BoardFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BoardController.Delegate get() {
    // No result is cached here, so each get asks the provider for the fragment again. Any reuse of
    // the delegate depends on how the component scopes this binding.
    return bindBoardControllerDelegate(fragmentProvider.get());
  }

  /**
   * Returns a new factory on each call, wrapping the given provider unchanged.
   */
  public static BoardFragmentModule_Companion_BindBoardControllerDelegateFactory create(
      Provider<BoardFragment> fragmentProvider) {
    return new BoardFragmentModule_Companion_BindBoardControllerDelegateFactory(fragmentProvider);
  }

  public static BoardController.Delegate bindBoardControllerDelegate(BoardFragment fragment) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module method returns
    // null, so callers never receive a null delegate.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.bindBoardControllerDelegate(fragment));
  }
}
