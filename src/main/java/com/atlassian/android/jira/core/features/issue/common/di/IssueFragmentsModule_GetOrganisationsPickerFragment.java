package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * The private constructor prevents instances. The single binding here supplies
 * OrganisationsPickerFragmentSubcomponent.Factory as an AndroidInjector.Factory.
 */
public abstract class IssueFragmentsModule_GetOrganisationsPickerFragment {
  private IssueFragmentsModule_GetOrganisationsPickerFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrganisationsPickerFragmentSubcomponent.Factory builder);

  public interface OrganisationsPickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
