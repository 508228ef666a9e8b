package com.atlassian.android.jira.core.features.board.di;

import dagger.android.AndroidInjector;

/**
 * Binds the rename-column subcomponent's Factory as an AndroidInjector.Factory. The private
 * constructor blocks instantiation.
 */
public abstract class BoardFragmentModule_GetRenameColumnFragment {
  private BoardFragmentModule_GetRenameColumnFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RenameColumnFragmentSubcomponent.Factory builder);

  public interface RenameColumnFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
