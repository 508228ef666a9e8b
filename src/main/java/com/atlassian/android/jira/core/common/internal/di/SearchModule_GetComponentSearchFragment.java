/*
 * Wires ComponentSearchFragment into dagger.android injection. The @Binds method maps the fragment
 * class to ComponentSearchFragmentSubcomponent.Factory, and at injection time that factory's
 * create(fragment) builds a subcomponent that performs the member injection.
 */
package com.atlassian.android.jira.core.common.internal.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchModule_GetComponentSearchFragment.ComponentSearchFragmentSubcomponent.class
)
public abstract class SearchModule_GetComponentSearchFragment {
  private SearchModule_GetComponentSearchFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.search.component.presentation.ComponentSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ComponentSearchFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ComponentSearchFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.search.component.presentation.ComponentSearchFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.search.component.presentation.ComponentSearchFragment> {
    }
  }
}
