/*
 * Contributes the injector for LabelPickerFragment: declaring LabelPickerFragmentSubcomponent and
 * mapping its factory under LabelPickerFragment.class lets dagger.android inject the fragment's
 * members from bindings visible to the component that includes this module.
 */
package com.atlassian.android.jira.core.common.internal.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchModule_GetLabelPickerFragment.LabelPickerFragmentSubcomponent.class
)
public abstract class SearchModule_GetLabelPickerFragment {
  private SearchModule_GetLabelPickerFragment() {
  }

  /**
   * The parameter is the subcomponent factory; the binding exposes it as a wildcard
   * AndroidInjector.Factory so every fragment factory fits one map value type.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.search.label.presentation.LabelPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LabelPickerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LabelPickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.search.label.presentation.LabelPickerFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.search.label.presentation.LabelPickerFragment> {
    }
  }
}
