package com.atlassian.android.jira.core.features.board.di;

import dagger.android.AndroidInjector;

public abstract class BoardModule_GetBoardFragment {
  private BoardModule_GetBoardFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoardFragmentSubcomponent.Factory builder);

  /**
   * BoardScope ties scoped bindings to this subcomponent, so they live as long as one board
   * fragment's injector.
   */
  @BoardScope
  public interface BoardFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
