/*
 * Wires TransitionDialogFragment into dagger.android injection. The module declares a subcomponent
 * for the fragment and binds that subcomponent's factory into a map keyed by the fragment's class.
 * AndroidInjector lookup uses this map to find the injector for a fragment instance. The
 * subcomponent installs no modules of its own, so it sees only the bindings of its parent.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueAndroidModule_GetTransitionDialogFragment.TransitionDialogFragmentSubcomponent.class
)
public abstract class IssueAndroidModule_GetTransitionDialogFragment {
  /**
   * Private constructor: the module carries only abstract bindings and is never instantiated.
   */
  private IssueAndroidModule_GetTransitionDialogFragment() {
  }

  /**
   * The ClassKey must name exactly the fragment class injected, since lookup is by the runtime
   * class.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.view.transition.TransitionDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TransitionDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TransitionDialogFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.view.transition.TransitionDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.view.transition.TransitionDialogFragment> {
    }
  }
}
