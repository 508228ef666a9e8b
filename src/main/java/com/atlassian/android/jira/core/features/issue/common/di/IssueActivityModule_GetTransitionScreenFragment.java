/*
 * Lets the transition-screen fragment be injected. A subcomponent for that fragment is declared
 * and its factory is added to a class-keyed map used by the injector. The subcomponent installs
 * TransitionIssueModule, so that module's bindings apply only while injecting this fragment.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueActivityModule_GetTransitionScreenFragment.TransitionScreenFragmentSubcomponent.class
)
public abstract class IssueActivityModule_GetTransitionScreenFragment {
  private IssueActivityModule_GetTransitionScreenFragment() {}

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TransitionScreenFragmentSubcomponent.Factory builder);

  /**
   * TransitionIssueModule's bindings are scoped to this subcomponent, which also sees the bindings
   * of its parent component.
   */
  @Subcomponent(modules = com.atlassian.android.jira.core.features.issue.transition.di.TransitionIssueModule.class)
  public interface TransitionScreenFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment> {
    }
  }
}
