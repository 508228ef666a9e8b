package com.atlassian.android.jira.core.features.board.di;

import dagger.android.AndroidInjector;

/**
 * The private constructor blocks instantiation. The subcomponent uses raw AndroidInjector types,
 * so inject accepts any Object without a compile-time check.
 */
public abstract class BoardSearchModule_GetBoardSearchFragment {
  private BoardSearchModule_GetBoardSearchFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoardSearchFragmentSubcomponent.Factory builder);

  public interface BoardSearchFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
