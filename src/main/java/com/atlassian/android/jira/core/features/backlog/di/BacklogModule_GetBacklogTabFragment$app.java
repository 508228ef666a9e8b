/*
 * Dagger module that makes BacklogTabFragment injectable. It binds the subcomponent's factory into
 * the injector map under the fragment's class, and injection finds the factory by that key.
 */
package com.atlassian.android.jira.core.features.backlog.di;

import com.atlassian.android.jira.core.features.pvs.ui.backlog.BacklogTabFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BacklogModule_GetBacklogTabFragment$app.BacklogTabFragmentSubcomponent.class
)
public abstract class BacklogModule_GetBacklogTabFragment$app {
  private BacklogModule_GetBacklogTabFragment$app() {
  }

  @Binds
  @IntoMap
  @ClassKey(BacklogTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BacklogTabFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules of its own. A tab fragment therefore gets only the bindings its parent
   * component offers, not the values from BacklogFragmentModule.
   */
  @Subcomponent
  public interface BacklogTabFragmentSubcomponent extends AndroidInjector<BacklogTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BacklogTabFragment> {
    }
  }
}
