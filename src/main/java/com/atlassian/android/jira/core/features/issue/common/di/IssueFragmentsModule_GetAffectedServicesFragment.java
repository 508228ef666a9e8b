package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * The class cannot be instantiated. It exists only to bind
 * AffectedServicesFragmentSubcomponent.Factory as an AndroidInjector.Factory.
 */
public abstract class IssueFragmentsModule_GetAffectedServicesFragment {
  private IssueFragmentsModule_GetAffectedServicesFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AffectedServicesFragmentSubcomponent.Factory builder);

  public interface AffectedServicesFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
