/*
 * Enables injection into SprintPickerFragment by declaring SprintPickerFragmentSubcomponent and
 * binding its factory into the class-keyed AndroidInjector.Factory map that dagger.android
 * searches when a fragment requests injection.
 */
package com.atlassian.android.jira.core.common.internal.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchModule_GetSprintPickerFragment.SprintPickerFragmentSubcomponent.class
)
public abstract class SearchModule_GetSprintPickerFragment {
  private SearchModule_GetSprintPickerFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.search.sprint.presentation.SprintPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SprintPickerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SprintPickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.search.sprint.presentation.SprintPickerFragment> {
    /**
     * Dagger implements this interface; the map entry holds that implementation, and each
     * create(fragment) call yields a separate subcomponent for that instance.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.search.sprint.presentation.SprintPickerFragment> {
    }
  }
}
