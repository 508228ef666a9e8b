/*
 * Dagger module that makes a BacklogFragment injectable through dagger.android. It binds the
 * subcomponent's factory into the map of injector factories under the fragment's class. That
 * subcomponent builds from BacklogFragmentModule, which supplies fragment-derived values such as
 * the filter, the JQL and the source-screen argument.
 */
package com.atlassian.android.jira.core.features.backlog.di;

import com.atlassian.android.jira.core.features.backlog.presentation.BacklogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BacklogModule_GetBacklogFragment.BacklogFragmentSubcomponent.class
)
public abstract class BacklogModule_GetBacklogFragment {
  /**
   * Private because the module only declares bindings and is never instantiated.
   */
  private BacklogModule_GetBacklogFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(BacklogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BacklogFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = BacklogFragmentModule.class
  )
  public interface BacklogFragmentSubcomponent extends AndroidInjector<BacklogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BacklogFragment> {
    }
  }
}
