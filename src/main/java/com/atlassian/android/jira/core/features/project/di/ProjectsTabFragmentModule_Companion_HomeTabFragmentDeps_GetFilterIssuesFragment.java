package com.atlassian.android.jira.core.features.project.di;

import dagger.android.AndroidInjector;

/**
 * Binding holder in the HomeTabFragmentDeps scope of ProjectsTabFragmentModule. The private
 * constructor keeps it from being instantiated.
 */
public abstract class ProjectsTabFragmentModule_Companion_HomeTabFragmentDeps_GetFilterIssuesFragment {
  private ProjectsTabFragmentModule_Companion_HomeTabFragmentDeps_GetFilterIssuesFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProjectsTabFragmentModule_Companion_HomeTabFragmentDeps_GetFilterIssuesFragment.FilterIssuesFragmentSubcomponent.Factory builder);

  /**
   * inject receives an untyped Object, so its type is not checked at compile time.
   */
  public interface FilterIssuesFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
