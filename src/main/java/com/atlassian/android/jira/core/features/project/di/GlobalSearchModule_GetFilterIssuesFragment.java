package com.atlassian.android.jira.core.features.project.di;

import dagger.android.AndroidInjector;

/**
 * Holds only a binding declaration. The private constructor blocks instances and outside
 * subclasses.
 */
public abstract class GlobalSearchModule_GetFilterIssuesFragment {
  private GlobalSearchModule_GetFilterIssuesFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GlobalSearchModule_GetFilterIssuesFragment.FilterIssuesFragmentSubcomponent.Factory builder);

  /**
   * inject accepts any Object, so the argument type is not checked at compile time.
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
