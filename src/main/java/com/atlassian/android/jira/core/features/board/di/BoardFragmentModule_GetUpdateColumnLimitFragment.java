package com.atlassian.android.jira.core.features.board.di;

import dagger.android.AndroidInjector;

/**
 * Binds the column-limit subcomponent's Factory as an AndroidInjector.Factory. The private
 * constructor blocks instantiation.
 */
public abstract class BoardFragmentModule_GetUpdateColumnLimitFragment {
  private BoardFragmentModule_GetUpdateColumnLimitFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UpdateColumnLimitFragmentSubcomponent.Factory builder);

  public interface UpdateColumnLimitFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
