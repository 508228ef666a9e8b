package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * The private constructor prevents instances. The binding below supplies
 * IssueParentHierarchySearchFragmentSubcomponent.Factory as an AndroidInjector.Factory.
 */
public abstract class IssueFragmentsModule_GetFragment {
  private IssueFragmentsModule_GetFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IssueParentHierarchySearchFragmentSubcomponent.Factory builder);

  public interface IssueParentHierarchySearchFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
