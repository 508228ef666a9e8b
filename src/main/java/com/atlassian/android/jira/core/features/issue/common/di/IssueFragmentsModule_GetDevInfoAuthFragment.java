/*
 * Registers DevInfoAuthorizationFragment for dagger.android injection. A subcomponent factory is
 * bound into a map keyed by the fragment class. The subcomponent declares no modules, so
 * everything the fragment needs must already be bound in the parent component.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueFragmentsModule_GetDevInfoAuthFragment.DevInfoAuthorizationFragmentSubcomponent.class
)
public abstract class IssueFragmentsModule_GetDevInfoAuthFragment {
  private IssueFragmentsModule_GetDevInfoAuthFragment() {
  }

  /**
   * This map entry is what lets injection find a factory for DevInfoAuthorizationFragment.
   * Removing it leaves the fragment without an injector.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.DevInfoAuthorizationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DevInfoAuthorizationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DevInfoAuthorizationFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.DevInfoAuthorizationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.DevInfoAuthorizationFragment> {
    }
  }
}
