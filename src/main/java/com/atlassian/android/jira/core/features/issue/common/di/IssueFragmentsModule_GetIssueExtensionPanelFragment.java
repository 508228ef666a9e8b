package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * This class is never instantiated. It exists only to bind
 * IssueExtensionPanelFragmentSubcomponent.Factory as an AndroidInjector.Factory.
 */
public abstract class IssueFragmentsModule_GetIssueExtensionPanelFragment {
  private IssueFragmentsModule_GetIssueExtensionPanelFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IssueExtensionPanelFragmentSubcomponent.Factory builder);

  public interface IssueExtensionPanelFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
