/*
 * Registers HomeActivity with Dagger Android injection. The module declares
 * HomeActivitySubcomponent and binds its Factory into the map of injector factories keyed by
 * activity class, so injecting a HomeActivity looks up this entry and builds the subcomponent.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AccountEntryPoints_GetHomeActivity.HomeActivitySubcomponent.class
)
public abstract class AccountEntryPoints_GetHomeActivity {
  /**
   * The private constructor stops anyone creating or subclassing the module outside this class.
   */
  private AccountEntryPoints_GetHomeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.home.HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface HomeActivitySubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.home.HomeActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.home.HomeActivity> {
    }
  }
}
