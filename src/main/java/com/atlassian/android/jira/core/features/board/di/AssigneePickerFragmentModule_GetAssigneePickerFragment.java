package com.atlassian.android.jira.core.features.board.di;

import dagger.android.AndroidInjector;

public abstract class AssigneePickerFragmentModule_GetAssigneePickerFragment {
  /**
   * Private constructor: this holder only carries the binding and subcomponent declarations and is
   * never instantiated.
   */
  private AssigneePickerFragmentModule_GetAssigneePickerFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AssigneePickerFragmentSubcomponent.Factory builder);

  public interface AssigneePickerFragmentSubcomponent extends AndroidInjector<Object> {
    interface Factory extends AndroidInjector.Factory<Object> {
    }
  }
}
