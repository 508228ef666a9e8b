package com.atlassian.android.jira.core.common.internal.di;

import dagger.android.AndroidInjector;

public abstract class SearchModule_GetIssueSearchIssueTypePickerFragment {
  private SearchModule_GetIssueSearchIssueTypePickerFragment() {
  }

  /**
   * Makes the issue-type picker subcomponent's Factory available as an AndroidInjector.Factory.
   * The class only carries this binding.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IssueSearchIssueTypePickerFragmentSubcomponent.Factory builder);

  public interface IssueSearchIssueTypePickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
