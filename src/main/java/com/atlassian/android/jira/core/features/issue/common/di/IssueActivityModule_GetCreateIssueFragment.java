/*
 * Lets the create-issue fragment be injected. A subcomponent for that fragment is declared, and
 * its factory is entered in a class-keyed map used by the injector. The subcomponent installs
 * CreateIssueModule, so that module's bindings are available only while injecting this fragment.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueActivityModule_GetCreateIssueFragment.CreateIssueFragmentSubcomponent.class
)
public abstract class IssueActivityModule_GetCreateIssueFragment {
  private IssueActivityModule_GetCreateIssueFragment() {}

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateIssueFragmentSubcomponent.Factory builder);

  /**
   * Bindings from CreateIssueModule live in this subcomponent, which also sees the bindings of its
   * parent component.
   */
  @Subcomponent(modules = com.atlassian.android.jira.core.features.issue.create.di.CreateIssueModule.class)
  public interface CreateIssueFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment> {
    }
  }
}
