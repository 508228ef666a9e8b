/*
 * Binds the issue search activity into Dagger's class-keyed map of Android injector factories.
 * Injecting that activity then creates the nested subcomponent declared here.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.search.presentation.IssueSearchActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AccountEntryPoints_GetIssueSearchActivity.IssueSearchActivitySubcomponent.class
)
public abstract class AccountEntryPoints_GetIssueSearchActivity {
  private AccountEntryPoints_GetIssueSearchActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(IssueSearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IssueSearchActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface IssueSearchActivitySubcomponent extends AndroidInjector<IssueSearchActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IssueSearchActivity> {
    }
  }
}
