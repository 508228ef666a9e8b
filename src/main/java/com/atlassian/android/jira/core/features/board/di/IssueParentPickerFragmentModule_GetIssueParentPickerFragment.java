/*
 * Registers a Dagger subcomponent for IssueParentPickerFragment and places its factory into the
 * class-keyed AndroidInjector factory map, so dagger.android can build the subcomponent when that
 * fragment is injected.
 */
package com.atlassian.android.jira.core.features.board.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueParentPickerFragmentModule_GetIssueParentPickerFragment.IssueParentPickerFragmentSubcomponent.class
)
public abstract class IssueParentPickerFragmentModule_GetIssueParentPickerFragment {
  private IssueParentPickerFragmentModule_GetIssueParentPickerFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.quickfilters.presentation.IssueParentPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IssueParentPickerFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so the fragment's dependencies must all come from the parent component.
   */
  @Subcomponent
  public interface IssueParentPickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.quickfilters.presentation.IssueParentPickerFragment> {
    /**
     * This Factory is the value stored in the map; dagger.android calls its create with the
     * fragment instance to build the subcomponent that then injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.quickfilters.presentation.IssueParentPickerFragment> {
    }
  }
}
