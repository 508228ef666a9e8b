/*
 * Lets EpicFilterFragment receive injected members: a subcomponent is declared for it and its
 * factory is contributed, keyed by the fragment class, to the map dagger.android consults when a
 * fragment asks to be injected.
 */
package com.atlassian.android.jira.core.common.internal.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchModule_GetEpicFilterFragment.EpicFilterFragmentSubcomponent.class
)
public abstract class SearchModule_GetEpicFilterFragment {
  private SearchModule_GetEpicFilterFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.search.epic.presentation.EpicFilterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EpicFilterFragmentSubcomponent.Factory builder);

  /**
   * Built for one EpicFilterFragment instance; it inherits bindings from the parent component that
   * installs this module.
   */
  @Subcomponent
  public interface EpicFilterFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.search.epic.presentation.EpicFilterFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.search.epic.presentation.EpicFilterFragment> {
    }
  }
}
