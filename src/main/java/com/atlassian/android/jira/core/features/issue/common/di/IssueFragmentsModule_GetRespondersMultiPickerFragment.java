package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * Maps the responders multi picker fragment subcomponent factory for AndroidInjector; the private
 * constructor keeps this holder from being instantiated.
 */
public abstract class IssueFragmentsModule_GetRespondersMultiPickerFragment {
  private IssueFragmentsModule_GetRespondersMultiPickerFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RespondersMultiPickerFragmentSubcomponent.Factory builder);

  public interface RespondersMultiPickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
