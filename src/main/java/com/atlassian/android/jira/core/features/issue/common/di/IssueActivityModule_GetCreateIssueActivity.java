/*
 * Lets the create-issue activity be injected. A subcomponent is declared for that activity class,
 * and its factory is placed in a map keyed by the class. The injector looks the factory up when an
 * instance of that activity needs its dependencies.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueActivityModule_GetCreateIssueActivity.CreateIssueActivitySubcomponent.class
)
public abstract class IssueActivityModule_GetCreateIssueActivity {
  private IssueActivityModule_GetCreateIssueActivity() {}

  /**
   * The class key must match the activity's runtime class exactly for the lookup to find this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateIssueActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CreateIssueActivitySubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueActivity> {
    }
  }
}
