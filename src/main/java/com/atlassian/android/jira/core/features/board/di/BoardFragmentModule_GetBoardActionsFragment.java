package com.atlassian.android.jira.core.features.board.di;

import dagger.android.AndroidInjector;

/**
 * Binds the board actions subcomponent's Factory as an AndroidInjector.Factory. The private
 * constructor blocks instantiation.
 */
public abstract class BoardFragmentModule_GetBoardActionsFragment {
  private BoardFragmentModule_GetBoardActionsFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoardActionsFragmentSubcomponent.Factory builder);

  public interface BoardActionsFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
