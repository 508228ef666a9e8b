package com.atlassian.android.jira.core.features.backlog.di;

import dagger.android.AndroidInjector;

/**
 * Never instantiated (the constructor is private); it exists only to declare the binding below.
 */
public abstract class BacklogFragmentModule_GetCompleteSprintFragment {

  private BacklogFragmentModule_GetCompleteSprintFragment() {}

  /**
   * Binds the completed-sprint fragment subcomponent's factory as an AndroidInjector.Factory so
   * that fragment can be injected.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BacklogCompleteSprintFragmentSubcomponent.Factory factory
  );

  public interface BacklogCompleteSprintFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
