/*
 * Declares a dagger.android binding that maps the nested subcomponent's factory to
 * AndroidInjector.Factory for injecting one instance.
 */
package com.atlassian.android.jira.core.features.project.di;

import dagger.android.AndroidInjector;

public abstract class ParentProjectsFragmentModule_GetFragment {
  /**
   * The private constructor means this class only carries the binding declaration.
   */
  private ParentProjectsFragmentModule_GetFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ParentProjectsFragmentSubcomponent.Factory builder);

  /**
   * Raw AndroidInjector types let inject and create take any Object.
   */
  public interface ParentProjectsFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
