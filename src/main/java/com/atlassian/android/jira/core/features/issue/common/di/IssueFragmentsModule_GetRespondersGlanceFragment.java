package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * Maps the responders glance fragment subcomponent factory for AndroidInjector; the private
 * constructor keeps it from being instantiated.
 */
public abstract class IssueFragmentsModule_GetRespondersGlanceFragment {
  private IssueFragmentsModule_GetRespondersGlanceFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RespondersGlanceFragmentSubcomponent.Factory builder);

  public interface RespondersGlanceFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
