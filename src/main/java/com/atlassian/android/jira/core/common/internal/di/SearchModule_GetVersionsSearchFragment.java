package com.atlassian.android.jira.core.common.internal.di;

import dagger.android.AndroidInjector;

public abstract class SearchModule_GetVersionsSearchFragment {
  private SearchModule_GetVersionsSearchFragment() {
  }

  /**
   * Exposes VersionsSearchFragmentSubcomponent.Factory as an AndroidInjector.Factory. The private
   * constructor prevents instantiation.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VersionsSearchFragmentSubcomponent.Factory builder);

  public interface VersionsSearchFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
