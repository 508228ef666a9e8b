package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * The private constructor means this class is never instantiated. Its only member binds
 * TransitionDialogFragmentSubcomponent.Factory as an AndroidInjector.Factory.
 */
public abstract class IssueAndroidModule_GetTransitionDialogFragment {
  private IssueAndroidModule_GetTransitionDialogFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TransitionDialogFragmentSubcomponent.Factory builder);

  public interface TransitionDialogFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
