/*
 * Supplies dagger.android with an injector for ReporterPickerFragment:
 * ReporterPickerFragmentSubcomponent is declared for the fragment, and its factory is entered into
 * the injector map keyed by ReporterPickerFragment.class.
 */
package com.atlassian.android.jira.core.common.internal.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchModule_GetReporterPickerFragment.ReporterPickerFragmentSubcomponent.class
)
public abstract class SearchModule_GetReporterPickerFragment {
  private SearchModule_GetReporterPickerFragment() {
  }

  /**
   * Without this entry the subcomponent is unreachable through the map, and injecting the fragment
   * fails because no factory is registered for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.search.reporter.presentation.ReporterPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReporterPickerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ReporterPickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.search.reporter.presentation.ReporterPickerFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.search.reporter.presentation.ReporterPickerFragment> {
    }
  }
}
