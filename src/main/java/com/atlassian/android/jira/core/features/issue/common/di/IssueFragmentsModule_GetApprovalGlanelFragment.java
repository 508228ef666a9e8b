/*
 * Lets ApprovalGlanelFragment be injected. A subcomponent for that fragment is declared, and its
 * factory is entered in a map keyed by the fragment class. The injector looks the factory up when
 * an instance needs its dependencies. The subcomponent installs ApprovalGlanelModule, so that
 * module's bindings are visible only during this fragment's injection.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueFragmentsModule_GetApprovalGlanelFragment.ApprovalGlanelFragmentSubcomponent.class
)
public abstract class IssueFragmentsModule_GetApprovalGlanelFragment {
  private IssueFragmentsModule_GetApprovalGlanelFragment() {}

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.common.field.approval.presentation.ApprovalGlanelFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ApprovalGlanelFragmentSubcomponent.Factory builder);

  /**
   * ApprovalGlanelModule is installed here rather than in the parent, which keeps its bindings
   * limited to this fragment's subcomponent.
   */
  @Subcomponent(modules = com.atlassian.android.jira.core.features.issue.common.field.approval.di.ApprovalGlanelModule.class)
  public interface ApprovalGlanelFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.field.approval.presentation.ApprovalGlanelFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.field.approval.presentation.ApprovalGlanelFragment> {
    }
  }
}
