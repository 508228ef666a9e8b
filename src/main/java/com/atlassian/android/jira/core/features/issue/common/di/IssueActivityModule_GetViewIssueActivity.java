/*
 * Lets the view-issue activity be injected. A subcomponent for that activity class is declared,
 * and its factory is stored in a map keyed by the class. The injector uses that key to pick the
 * factory when an instance of the activity is injected.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueActivityModule_GetViewIssueActivity.ViewIssueActivitySubcomponent.class
)
public abstract class IssueActivityModule_GetViewIssueActivity {
  private IssueActivityModule_GetViewIssueActivity() {}

  /**
   * The key is the exact activity class; a subclass would not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.ViewIssueActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ViewIssueActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ViewIssueActivitySubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.ViewIssueActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.ViewIssueActivity> {
    }
  }
}
