/*
 * Hooks IssueSearchIssueTypePickerFragment into dagger.android: the module lists its subcomponent
 * and binds that subcomponent's factory into the class-keyed injector map, where the fragment's
 * injection request finds it.
 */
package com.atlassian.android.jira.core.common.internal.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchModule_GetIssueSearchIssueTypePickerFragment.IssueSearchIssueTypePickerFragmentSubcomponent.class
)
public abstract class SearchModule_GetIssueSearchIssueTypePickerFragment {
  private SearchModule_GetIssueSearchIssueTypePickerFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.search.issuetype.presentation.IssueSearchIssueTypePickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IssueSearchIssueTypePickerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface IssueSearchIssueTypePickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.search.issuetype.presentation.IssueSearchIssueTypePickerFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.search.issuetype.presentation.IssueSearchIssueTypePickerFragment> {
    }
  }
}
