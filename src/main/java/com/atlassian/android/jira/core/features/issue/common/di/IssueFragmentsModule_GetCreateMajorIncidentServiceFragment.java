/*
 * Declares a binding method for a subcomponent factory and a subcomponent interface. Its inject
 * and create methods accept any Object, because the injector types appear without type arguments.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

public abstract class IssueFragmentsModule_GetCreateMajorIncidentServiceFragment {
  private IssueFragmentsModule_GetCreateMajorIncidentServiceFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateMajorIncidentServiceFragmentSubcomponent.Factory builder);

  public interface CreateMajorIncidentServiceFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
