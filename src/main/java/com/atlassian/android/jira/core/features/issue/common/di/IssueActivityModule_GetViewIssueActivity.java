package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * Maps the view issue activity subcomponent factory for AndroidInjector; the private constructor
 * blocks instantiation.
 */
public abstract class IssueActivityModule_GetViewIssueActivity {
  private IssueActivityModule_GetViewIssueActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ViewIssueActivitySubcomponent.Factory builder);

  public interface ViewIssueActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
