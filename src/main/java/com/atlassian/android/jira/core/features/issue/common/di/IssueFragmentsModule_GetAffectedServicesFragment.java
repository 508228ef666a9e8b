/*
 * Registers AffectedServicesFragment with dagger.android. A map entry keyed by the fragment class
 * points to the factory of a dedicated subcomponent, and that subcomponent installs
 * AffectedServicesFragmentModule. When the fragment is injected, its bindings come from that
 * module plus everything the parent component exposes.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueFragmentsModule_GetAffectedServicesFragment.AffectedServicesFragmentSubcomponent.class
)
public abstract class IssueFragmentsModule_GetAffectedServicesFragment {
  private IssueFragmentsModule_GetAffectedServicesFragment() {
  }

  /**
   * Binds the subcomponent factory into the injector map. A second entry with the same class key
   * in the same graph would be a duplicate binding.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation.AffectedServicesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AffectedServicesFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = com.atlassian.android.jira.core.features.issue.common.field.affectedservices.di.AffectedServicesFragmentModule.class)
  public interface AffectedServicesFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation.AffectedServicesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation.AffectedServicesFragment> {
    }
  }
}
