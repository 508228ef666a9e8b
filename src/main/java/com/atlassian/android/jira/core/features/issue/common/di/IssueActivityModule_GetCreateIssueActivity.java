package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * Maps the create issue activity subcomponent factory for AndroidInjector; the private constructor
 * keeps it from ever being instantiated.
 */
public abstract class IssueActivityModule_GetCreateIssueActivity {
  private IssueActivityModule_GetCreateIssueActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateIssueActivitySubcomponent.Factory builder);

  public interface CreateIssueActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
