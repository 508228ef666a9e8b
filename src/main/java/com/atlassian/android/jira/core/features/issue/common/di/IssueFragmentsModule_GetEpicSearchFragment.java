/*
 * Lets EpicSearchFragment be injected. A subcomponent for that fragment is declared, and its
 * factory is placed in a map keyed by the fragment class. The injector uses the map when an
 * instance needs its dependencies. The subcomponent installs EpicSearchFragmentModule, so those
 * bindings apply only while injecting this fragment.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueFragmentsModule_GetEpicSearchFragment.EpicSearchFragmentSubcomponent.class
)
public abstract class IssueFragmentsModule_GetEpicSearchFragment {
  private IssueFragmentsModule_GetEpicSearchFragment() {}

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation.EpicSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EpicSearchFragmentSubcomponent.Factory builder);

  /**
   * EpicSearchFragmentModule's bindings are limited to this subcomponent, which also sees the
   * bindings of its parent component.
   */
  @Subcomponent(modules = com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.di.EpicSearchFragmentModule.class)
  public interface EpicSearchFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation.EpicSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation.EpicSearchFragment> {
    }
  }
}
