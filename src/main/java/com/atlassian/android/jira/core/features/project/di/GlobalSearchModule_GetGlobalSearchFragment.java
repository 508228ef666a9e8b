/*
 * Registers a dagger.android injector for GlobalSearchFragment. Its factory goes into the injector
 * map under GlobalSearchFragment.class. The subcomponent declares no modules of its own, so the
 * fragment can use only the bindings it inherits and the fragment instance bound at creation.
 */
package com.atlassian.android.jira.core.features.project.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = GlobalSearchModule_GetGlobalSearchFragment.GlobalSearchFragmentSubcomponent.class
)
public abstract class GlobalSearchModule_GetGlobalSearchFragment {
  private GlobalSearchModule_GetGlobalSearchFragment() {
  }

  /**
   * Binds the subcomponent's factory as the map value, so the fragment class alone selects this
   * injector.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.globalsearch.GlobalSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GlobalSearchModule_GetGlobalSearchFragment.GlobalSearchFragmentSubcomponent.Factory builder);

  /**
   * With no modules listed, any binding GlobalSearchFragment needs must exist in a parent
   * component.
   */
  @Subcomponent
  public interface GlobalSearchFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.globalsearch.GlobalSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.globalsearch.GlobalSearchFragment> {
    }
  }
}
