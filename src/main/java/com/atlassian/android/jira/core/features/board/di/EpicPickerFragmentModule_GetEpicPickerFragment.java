/*
 * Registers a Dagger subcomponent for EpicPickerFragment and contributes its factory to the
 * class-keyed AndroidInjector factory map, which dagger.android reads when that fragment is
 * injected.
 */
package com.atlassian.android.jira.core.features.board.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = EpicPickerFragmentModule_GetEpicPickerFragment.EpicPickerFragmentSubcomponent.class
)
public abstract class EpicPickerFragmentModule_GetEpicPickerFragment {
  private EpicPickerFragmentModule_GetEpicPickerFragment() {
  }

  /**
   * A second map entry with the same class key elsewhere in the graph would make Dagger reject the
   * map as holding a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.quickfilters.presentation.EpicPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EpicPickerFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so injection draws only on parent-component bindings.
   */
  @Subcomponent
  public interface EpicPickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.quickfilters.presentation.EpicPickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.quickfilters.presentation.EpicPickerFragment> {
    }
  }
}
