package com.atlassian.android.jira.core.common.internal.di;

import dagger.android.AndroidInjector;

public abstract class SearchModule_GetComponentSearchFragment {
  private SearchModule_GetComponentSearchFragment() {
  }

  /**
   * Exposes the subcomponent's Factory as an AndroidInjector.Factory binding. This class itself is
   * never instantiated.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ComponentSearchFragmentSubcomponent.Factory builder);

  public interface ComponentSearchFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
