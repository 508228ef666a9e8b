package com.atlassian.android.jira.core.features.project.di;

import dagger.android.AndroidInjector;

/**
 * Declaration-only holder. The private constructor prevents instantiation and outside subclassing.
 */
public abstract class GlobalSearchModule_GetGlobalSearchFragment {
  private GlobalSearchModule_GetGlobalSearchFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GlobalSearchModule_GetGlobalSearchFragment.GlobalSearchFragmentSubcomponent.Factory builder);

  /**
   * inject takes a plain Object, so the target type is not checked at compile time.
   */
  public interface GlobalSearchFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
