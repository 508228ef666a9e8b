/*
 * Registers an injector for BacklogCompleteSprintFragment with dagger.android. It declares a
 * subcomponent for that fragment and binds the subcomponent's factory into the map keyed by
 * fragment class. The dispatching injector looks up a fragment's class in that map and uses the
 * factory to create the subcomponent that injects the fragment.
 */
package com.atlassian.android.jira.core.features.backlog.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BacklogFragmentModule_GetCompleteSprintFragment.BacklogCompleteSprintFragmentSubcomponent.class
)
public abstract class BacklogFragmentModule_GetCompleteSprintFragment {

  /**
   * The private constructor keeps the module from being instantiated; Dagger reads only its
   * annotations and abstract binding.
   */
  private BacklogFragmentModule_GetCompleteSprintFragment() {}

  /**
   * The ClassKey must match the fragment class exactly, since the map is looked up by the injected
   * instance's class.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.backlog.presentation.BacklogCompleteSprintFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BacklogCompleteSprintFragmentSubcomponent.Factory factory
  );

  @Subcomponent
  public interface BacklogCompleteSprintFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.backlog.presentation.BacklogCompleteSprintFragment> {
    /**
     * The create(instance) method inherited from AndroidInjector.Factory builds this subcomponent
     * for one fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.backlog.presentation.BacklogCompleteSprintFragment> {
    }
  }
}
