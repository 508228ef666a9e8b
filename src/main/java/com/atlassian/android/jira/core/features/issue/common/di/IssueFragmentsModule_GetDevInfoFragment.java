/*
 * Registers DevInfoFragment with dagger.android. A subcomponent factory is bound into a map keyed
 * by the fragment class, and the subcomponent installs DevInfoFragmentModule on top of the
 * parent's bindings. A new subcomponent is created through this factory whenever injection runs
 * for a DevInfoFragment.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueFragmentsModule_GetDevInfoFragment.DevInfoFragmentSubcomponent.class
)
public abstract class IssueFragmentsModule_GetDevInfoFragment {
  private IssueFragmentsModule_GetDevInfoFragment() {
  }

  /**
   * The map key and the subcomponent's AndroidInjector type both name DevInfoFragment, which keeps
   * the lookup and the injected type consistent.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.DevInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DevInfoFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = com.atlassian.android.jira.core.features.issue.view.di.DevInfoFragmentModule.class)
  public interface DevInfoFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.DevInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.DevInfoFragment> {
    }
  }
}
