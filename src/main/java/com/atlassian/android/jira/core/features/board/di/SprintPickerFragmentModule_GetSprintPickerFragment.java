/*
 * Registers a Dagger subcomponent for SprintPickerFragment and maps its factory under the
 * fragment's class in the AndroidInjector factory map that dagger.android consults.
 */
package com.atlassian.android.jira.core.features.board.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SprintPickerFragmentModule_GetSprintPickerFragment.SprintPickerFragmentSubcomponent.class
)
public abstract class SprintPickerFragmentModule_GetSprintPickerFragment {
  private SprintPickerFragmentModule_GetSprintPickerFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.quickfilters.presentation.SprintPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SprintPickerFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so only parent-component bindings reach the fragment.
   */
  @Subcomponent
  public interface SprintPickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.quickfilters.presentation.SprintPickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.quickfilters.presentation.SprintPickerFragment> {
    }
  }
}
