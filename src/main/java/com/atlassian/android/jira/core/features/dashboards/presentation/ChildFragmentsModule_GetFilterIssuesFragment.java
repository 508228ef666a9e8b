package com.atlassian.android.jira.core.features.dashboards.presentation;

import dagger.android.AndroidInjector;

/**
 * The private constructor means this type is never instantiated; it only declares the
 * injector-factory binding below.
 */
public abstract class ChildFragmentsModule_GetFilterIssuesFragment {
  private ChildFragmentsModule_GetFilterIssuesFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FilterIssuesFragmentSubcomponent.Factory builder);

  /**
   * With raw AndroidInjector types, inject accepts any Object, so a wrong target type only fails
   * at runtime.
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
