/*
 * Registers a Dagger subcomponent for LabelPickerFragment and contributes its factory, keyed by
 * that fragment class, to the AndroidInjector factory map used by dagger.android.
 */
package com.atlassian.android.jira.core.features.board.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = LabelPickerFragmentModule_GetLabelPickerFragment.LabelPickerFragmentSubcomponent.class
)
public abstract class LabelPickerFragmentModule_GetLabelPickerFragment {
  /**
   * Private constructor; the abstract module only carries binding declarations.
   */
  private LabelPickerFragmentModule_GetLabelPickerFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.quickfilters.presentation.LabelPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LabelPickerFragmentSubcomponent.Factory builder);

  /**
   * No modules are named, so injection relies on parent-component bindings alone.
   */
  @Subcomponent
  public interface LabelPickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.quickfilters.presentation.LabelPickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.quickfilters.presentation.LabelPickerFragment> {
    }
  }
}
