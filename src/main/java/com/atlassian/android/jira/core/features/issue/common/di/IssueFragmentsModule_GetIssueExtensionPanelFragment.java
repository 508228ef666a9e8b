/*
 * Registers IssueExtensionPanelFragment for dagger.android injection. The fragment's class keys a
 * map entry that points to a subcomponent factory. The subcomponent installs
 * IssueExtensionPanelFragmentModule from this same di package, and its bindings combine with the
 * parent's to satisfy the fragment's injected members.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueFragmentsModule_GetIssueExtensionPanelFragment.IssueExtensionPanelFragmentSubcomponent.class
)
public abstract class IssueFragmentsModule_GetIssueExtensionPanelFragment {
  private IssueFragmentsModule_GetIssueExtensionPanelFragment() {
  }

  /**
   * Contributes one entry to the parent's class-keyed map of injector factories. Injection for
   * this fragment fails if the entry is absent.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionPanelFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IssueExtensionPanelFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = com.atlassian.android.jira.core.features.issue.common.di.IssueExtensionPanelFragmentModule.class)
  public interface IssueExtensionPanelFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionPanelFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionPanelFragment> {
    }
  }
}
