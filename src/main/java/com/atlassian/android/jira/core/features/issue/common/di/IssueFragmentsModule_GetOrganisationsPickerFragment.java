/*
 * Registers OrganisationsPickerFragment for dagger.android injection. The fragment's class keys a
 * map entry holding a subcomponent factory. The subcomponent installs
 * OrganisationsPickerFragmentModule, so injection uses that module's bindings plus those visible
 * from the parent component.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueFragmentsModule_GetOrganisationsPickerFragment.OrganisationsPickerFragmentSubcomponent.class
)
public abstract class IssueFragmentsModule_GetOrganisationsPickerFragment {
  private IssueFragmentsModule_GetOrganisationsPickerFragment() {
  }

  /**
   * Adds this fragment's factory to the class-keyed injector map. Without this entry the fragment
   * would have no injector to look up.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.common.field.organisations.OrganisationsPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrganisationsPickerFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = com.atlassian.android.jira.core.features.issue.common.di.OrganisationsPickerFragmentModule.class)
  public interface OrganisationsPickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.field.organisations.OrganisationsPickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.field.organisations.OrganisationsPickerFragment> {
    }
  }
}
