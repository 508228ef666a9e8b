package com.atlassian.android.jira.core.features.project.di;

import dagger.android.AndroidInjector;

/**
 * Binding holder for the global search host fragment injector. The private constructor prevents
 * any instance.
 */
public abstract class ProjectsTabFragmentModule_GetGlobalSearchNavHostFragment {
  private ProjectsTabFragmentModule_GetGlobalSearchNavHostFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProjectsTabFragmentModule_GetGlobalSearchNavHostFragment.GlobalSearchNavHostFragmentSubcomponent.Factory builder);

  /**
   * inject accepts a plain Object, so its type is not checked at compile time.
   */
  public interface GlobalSearchNavHostFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
