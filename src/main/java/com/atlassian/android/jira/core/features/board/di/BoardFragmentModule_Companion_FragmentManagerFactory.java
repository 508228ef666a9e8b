/*
 * Provides the FragmentManager that BoardFragmentModule.Companion.fragmentManager derives from the
 * BoardFragment, which is read from its provider on each get. The result is checked for null
 * before it is returned.
 */
package com.atlassian.android.jira.core.features.board.di;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.features.board.presentation.BoardFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_FragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<BoardFragment> fragmentProvider;

  public BoardFragmentModule_Companion_FragmentManagerFactory(
      Provider<BoardFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentManager get() {
    // The fragment is looked up again on each get, so this factory holds no FragmentManager
    // between calls.
    return fragmentManager(fragmentProvider.get());
  }

  public static BoardFragmentModule_Companion_FragmentManagerFactory create(
      Provider<BoardFragment> fragmentProvider) {
    return new BoardFragmentModule_Companion_FragmentManagerFactory(fragmentProvider);
  }

  public static FragmentManager fragmentManager(BoardFragment fragment) {
    // A null FragmentManager from the module method fails here with NullPointerException, not
    // later at the point of use.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.fragmentManager(fragment));
  }
}
