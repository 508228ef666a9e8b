/*
 * Declares a binding method for a subcomponent factory and a subcomponent interface. Its inject
 * and create methods take any Object, because the injector types are used without type arguments.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

public abstract class IssueFragmentsModule_GetLinkMajorIncidentFragment {
  private IssueFragmentsModule_GetLinkMajorIncidentFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LinkMajorIncidentFragmentSubcomponent.Factory builder);

  public interface LinkMajorIncidentFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
