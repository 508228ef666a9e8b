/*
 * Registers VersionsSearchFragment for member injection: VersionsSearchFragmentSubcomponent is
 * declared on the module, and its factory is mapped under VersionsSearchFragment.class in the
 * dagger.android injector map, where the fragment's injection call looks it up.
 */
package com.atlassian.android.jira.core.common.internal.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchModule_GetVersionsSearchFragment.VersionsSearchFragmentSubcomponent.class
)
public abstract class SearchModule_GetVersionsSearchFragment {
  private SearchModule_GetVersionsSearchFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.search.versions.presentation.VersionsSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VersionsSearchFragmentSubcomponent.Factory builder);

  /**
   * One subcomponent is created per injected fragment instance, seeing the bindings of its parent
   * component.
   */
  @Subcomponent
  public interface VersionsSearchFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.search.versions.presentation.VersionsSearchFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.search.versions.presentation.VersionsSearchFragment> {
    }
  }
}
