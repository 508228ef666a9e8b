package com.atlassian.android.jira.core.features.project.di;

import dagger.android.AndroidInjector;

/**
 * Declaration-only holder. The private constructor blocks instantiation and outside subclassing.
 */
public abstract class ProjectsTabFragmentModule_GetFragment {
  private ProjectsTabFragmentModule_GetFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProjectsTabFragmentModule_GetFragment.ProjectsTabFragmentSubcomponent.Factory builder);

  /**
   * inject takes any Object, so the target type is not checked at compile time.
   */
  public interface ProjectsTabFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
