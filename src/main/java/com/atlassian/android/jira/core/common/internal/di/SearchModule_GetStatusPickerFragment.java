/*
 * Plugs StatusPickerFragment into dagger.android: the declared subcomponent injects the fragment,
 * and its factory is entered into the injector-factory map with StatusPickerFragment.class as key.
 */
package com.atlassian.android.jira.core.common.internal.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchModule_GetStatusPickerFragment.StatusPickerFragmentSubcomponent.class
)
public abstract class SearchModule_GetStatusPickerFragment {
  private SearchModule_GetStatusPickerFragment() {
  }

  /**
   * The key is the fragment class itself, so each fragment type gets its own module and map entry
   * like this one.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.search.status.presentation.StatusPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StatusPickerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StatusPickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.search.status.presentation.StatusPickerFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.search.status.presentation.StatusPickerFragment> {
    }
  }
}
