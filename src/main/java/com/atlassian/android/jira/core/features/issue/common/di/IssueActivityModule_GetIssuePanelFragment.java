/*
 * Lets IssuePanelFragment be injected through dagger.android. The module names a subcomponent
 * whose Factory goes into the class-keyed map of injector factories. A lookup by the fragment's
 * class then yields that factory, and the subcomponent it builds injects the fragment.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueActivityModule_GetIssuePanelFragment.IssuePanelFragmentSubcomponent.class
)
public abstract class IssueActivityModule_GetIssuePanelFragment {
  private IssueActivityModule_GetIssuePanelFragment() {}

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IssuePanelFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface IssuePanelFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment> {
    }
  }
}
