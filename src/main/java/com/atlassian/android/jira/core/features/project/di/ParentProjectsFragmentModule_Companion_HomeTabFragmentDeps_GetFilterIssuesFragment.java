/*
 * Declares a dagger.android binding that maps the nested subcomponent's factory to
 * AndroidInjector.Factory, whose create yields an injector for one instance.
 */
package com.atlassian.android.jira.core.features.project.di;

import dagger.android.AndroidInjector;

public abstract class ParentProjectsFragmentModule_Companion_HomeTabFragmentDeps_GetFilterIssuesFragment {
  /**
   * The private constructor means this class only carries the binding declaration and is never
   * instantiated.
   */
  private ParentProjectsFragmentModule_Companion_HomeTabFragmentDeps_GetFilterIssuesFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterIssuesFragmentSubcomponent.Factory builder);

  /**
   * Declared with raw AndroidInjector types, so inject and create accept any Object rather than
   * one specific type.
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
