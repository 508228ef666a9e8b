package com.atlassian.android.jira.core.common.internal.di;

import dagger.android.AndroidInjector;

/**
 * The private constructor keeps the class from ever being instantiated. It exists only to hold the
 * binding and nested types.
 */
public abstract class SearchModule_GetAssigneePickerFragment {
  private SearchModule_GetAssigneePickerFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AssigneePickerFragmentSubcomponent.Factory builder);

  public interface AssigneePickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
