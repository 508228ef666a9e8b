/*
 * Connects ResolutionPickerFragment to dagger.android injection: a subcomponent is declared for
 * it, and its factory is placed in the class-keyed map of injector factories, from which the
 * fragment's injection request creates a subcomponent and injects its members.
 */
package com.atlassian.android.jira.core.common.internal.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchModule_GetResolutionPickerFragment.ResolutionPickerFragmentSubcomponent.class
)
public abstract class SearchModule_GetResolutionPickerFragment {
  private SearchModule_GetResolutionPickerFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.search.resolution.presentation.ResolutionPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ResolutionPickerFragmentSubcomponent.Factory builder);

  /**
   * Extending AndroidInjector gives it inject(fragment), the call that fills the fragment's
   * injected fields.
   */
  @Subcomponent
  public interface ResolutionPickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.search.resolution.presentation.ResolutionPickerFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.search.resolution.presentation.ResolutionPickerFragment> {
    }
  }
}
