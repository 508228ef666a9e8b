/*
 * Makes IssueSearchProjectPickerFragment injectable: its subcomponent is declared here, and the
 * subcomponent's Factory is bound into the injector-factory map under the fragment class.
 */
package com.atlassian.android.jira.core.common.internal.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchModule_GetIssueSearchProjectPickerFragment.IssueSearchProjectPickerFragmentSubcomponent.class
)
public abstract class SearchModule_GetIssueSearchProjectPickerFragment {
  /**
   * Not instantiable; Dagger reads only the annotations.
   */
  private SearchModule_GetIssueSearchProjectPickerFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.search.project.presentation.IssueSearchProjectPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IssueSearchProjectPickerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface IssueSearchProjectPickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.search.project.presentation.IssueSearchProjectPickerFragment> {
    /**
     * Its create(fragment), inherited from AndroidInjector.Factory, receives the fragment instance
     * and returns the subcomponent that injects it.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.search.project.presentation.IssueSearchProjectPickerFragment> {
    }
  }
}
