package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * Maps the transition screen fragment subcomponent factory for AndroidInjector; the private
 * constructor keeps it from being instantiated.
 */
public abstract class IssueActivityModule_GetTransitionScreenFragment {
  private IssueActivityModule_GetTransitionScreenFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TransitionScreenFragmentSubcomponent.Factory builder);

  public interface TransitionScreenFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
