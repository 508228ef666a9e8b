package com.atlassian.android.jira.core.features.board.di;

import dagger.android.AndroidInjector;

/**
 * Binds the create-column dialog subcomponent's Factory as an AndroidInjector.Factory. The private
 * constructor blocks instantiation.
 */
public abstract class BoardFragmentModule_GetCreateColumnFragment {
  private BoardFragmentModule_GetCreateColumnFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateColumnDialogFragmentSubcomponent.Factory builder);

  public interface CreateColumnDialogFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
