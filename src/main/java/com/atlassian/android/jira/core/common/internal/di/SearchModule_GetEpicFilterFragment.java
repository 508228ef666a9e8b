package com.atlassian.android.jira.core.common.internal.di;

import dagger.android.AndroidInjector;

public abstract class SearchModule_GetEpicFilterFragment {
  private SearchModule_GetEpicFilterFragment() {
  }

  /**
   * Binds EpicFilterFragmentSubcomponent.Factory as an AndroidInjector.Factory. The private
   * constructor blocks instances.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EpicFilterFragmentSubcomponent.Factory builder);

  public interface EpicFilterFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
