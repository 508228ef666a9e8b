/*
 * Lets the transition-screen activity be injected. A subcomponent for that activity class is
 * declared, and its factory is put into a map keyed by the class. The injector uses that key to
 * find the factory when an instance of the activity needs its dependencies.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueActivityModule_GetTransitionScreenActivity.TransitionScreenActivitySubcomponent.class
)
public abstract class IssueActivityModule_GetTransitionScreenActivity {
  private IssueActivityModule_GetTransitionScreenActivity() {}

  /**
   * The class key must match the activity's runtime class exactly for the lookup to succeed.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.transition.TransitionScreenActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TransitionScreenActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface TransitionScreenActivitySubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.transition.TransitionScreenActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.transition.TransitionScreenActivity> {
    }
  }
}
