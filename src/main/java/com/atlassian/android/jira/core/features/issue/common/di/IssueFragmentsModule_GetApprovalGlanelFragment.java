package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * Maps the ApprovalGlanel fragment subcomponent factory for AndroidInjector; the private
 * constructor keeps it from being instantiated.
 */
public abstract class IssueFragmentsModule_GetApprovalGlanelFragment {
  private IssueFragmentsModule_GetApprovalGlanelFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ApprovalGlanelFragmentSubcomponent.Factory builder);

  public interface ApprovalGlanelFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
