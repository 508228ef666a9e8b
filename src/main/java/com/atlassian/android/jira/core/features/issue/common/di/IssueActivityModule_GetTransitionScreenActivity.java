package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * Maps the transition screen activity subcomponent factory for AndroidInjector; the private
 * constructor keeps it from being instantiated.
 */
public abstract class IssueActivityModule_GetTransitionScreenActivity {
  private IssueActivityModule_GetTransitionScreenActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TransitionScreenActivitySubcomponent.Factory builder);

  public interface TransitionScreenActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
