package com.atlassian.android.jira.core.common.internal.di;

import dagger.android.AndroidInjector;

public abstract class SearchModule_GetIssueSearchProjectPickerFragment {
  private SearchModule_GetIssueSearchProjectPickerFragment() {
  }

  /**
   * Binds the project picker subcomponent's Factory as an AndroidInjector.Factory. The private
   * constructor means no instance ever exists.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IssueSearchProjectPickerFragmentSubcomponent.Factory builder);

  public interface IssueSearchProjectPickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
