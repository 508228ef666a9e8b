package com.atlassian.android.jira.core.features.board.di;

import dagger.android.AndroidInjector;

/**
 * The private constructor blocks instantiation and outside subclassing. The raw AndroidInjector
 * types let inject accept any Object without a compile-time check.
 */
public abstract class IssueParentPickerFragmentModule_GetIssueParentPickerFragment {
  private IssueParentPickerFragmentModule_GetIssueParentPickerFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IssueParentPickerFragmentSubcomponent.Factory builder);

  public interface IssueParentPickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
