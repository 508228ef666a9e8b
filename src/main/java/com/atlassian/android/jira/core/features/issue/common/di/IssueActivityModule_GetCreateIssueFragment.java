package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * Maps the create issue fragment subcomponent factory for AndroidInjector; the private constructor
 * means no instance of this holder exists.
 */
public abstract class IssueActivityModule_GetCreateIssueFragment {
  private IssueActivityModule_GetCreateIssueFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateIssueFragmentSubcomponent.Factory builder);

  public interface CreateIssueFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
