package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * Maps the view issue fragment subcomponent factory for AndroidInjector; the private constructor
 * blocks instantiation.
 */
public abstract class IssueActivityModule_GetViewIssueFragment {
  private IssueActivityModule_GetViewIssueFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ViewIssueFragmentSubcomponent.Factory builder);

  public interface ViewIssueFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
