/*
 * Lets the view-issue fragment be injected. A subcomponent for that fragment is declared and its
 * factory is registered in a class-keyed map used by the injector. The subcomponent installs
 * ViewIssueModule, so those bindings apply only while injecting this fragment.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueActivityModule_GetViewIssueFragment.ViewIssueFragmentSubcomponent.class
)
public abstract class IssueActivityModule_GetViewIssueFragment {
  private IssueActivityModule_GetViewIssueFragment() {}

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ViewIssueFragmentSubcomponent.Factory builder);

  /**
   * ViewIssueModule's bindings live in this subcomponent, which also sees the bindings of its
   * parent component.
   */
  @Subcomponent(modules = com.atlassian.android.jira.core.features.issue.view.di.ViewIssueModule.class)
  public interface ViewIssueFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment> {
    }
  }
}
