package com.atlassian.android.jira.core.features.project.di;

import dagger.android.AndroidInjector;

/**
 * Declaration-only holder for the home tab injector. The private constructor blocks instantiation.
 */
public abstract class ProjectsTabFragmentModule_GetHomeTabFragment {
  private ProjectsTabFragmentModule_GetHomeTabFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProjectsTabFragmentModule_GetHomeTabFragment.HomeTabFragmentSubcomponent.Factory builder);

  /**
   * inject takes any Object, so the target type is not checked at compile time.
   */
  public interface HomeTabFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
