package com.atlassian.android.jira.core.features.board.di;

import dagger.android.AndroidInjector;

/**
 * Binds the transition-options dialog subcomponent's Factory as an AndroidInjector.Factory. The
 * private constructor blocks instantiation of this holder.
 */
public abstract class BoardFragmentModule_GetTransitionOptionsDialogFragment {
  private BoardFragmentModule_GetTransitionOptionsDialogFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TransitionOptionsDialogFragmentSubcomponent.Factory builder);

  public interface TransitionOptionsDialogFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
