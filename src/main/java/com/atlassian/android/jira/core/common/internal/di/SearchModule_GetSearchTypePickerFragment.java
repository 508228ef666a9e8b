/*
 * Registers SearchTypePickerFragment, from the searchtype package, with dagger.android: its
 * subcomponent is listed on the module, and the subcomponent factory is bound into the injector
 * map under that fragment class so fragment injection can look it up.
 */
package com.atlassian.android.jira.core.common.internal.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchModule_GetSearchTypePickerFragment.SearchTypePickerFragmentSubcomponent.class
)
public abstract class SearchModule_GetSearchTypePickerFragment {
  /**
   * Private and never called; the abstract module serves only as a holder for its binding
   * declarations.
   */
  private SearchModule_GetSearchTypePickerFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.search.searchtype.SearchTypePickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchTypePickerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SearchTypePickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.search.searchtype.SearchTypePickerFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.search.searchtype.SearchTypePickerFragment> {
    }
  }
}
