/*
 * Registers IssueParentHierarchySearchFragment for dagger.android injection, despite the generic
 * module name. A subcomponent factory is bound into the injector map under the fragment's class.
 * The subcomponent installs IssueParentHierarchySearchModule, adding its bindings to those
 * available from the parent component when the fragment is injected.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueFragmentsModule_GetFragment.IssueParentHierarchySearchFragmentSubcomponent.class
)
public abstract class IssueFragmentsModule_GetFragment {
  private IssueFragmentsModule_GetFragment() {
  }

  /**
   * Keyed by IssueParentHierarchySearchFragment, so only that exact fragment class is routed to
   * this subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.presentation.IssueParentHierarchySearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IssueParentHierarchySearchFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.di.IssueParentHierarchySearchModule.class)
  public interface IssueParentHierarchySearchFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.presentation.IssueParentHierarchySearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.presentation.IssueParentHierarchySearchFragment> {
    }
  }
}
