/*
 * Makes the login activity injectable through Dagger's Android support. The subcomponent factory
 * is bound into the class-keyed injector map, and a lookup in that map builds the nested
 * subcomponent that injects the activity.
 */
package com.atlassian.android.jira.core.di;

import com.atlassian.android.jira.core.features.login.LoginActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BaseActivityModule_GetLoginActivity.LoginActivitySubcomponent.class
)
public abstract class BaseActivityModule_GetLoginActivity {
  private BaseActivityModule_GetLoginActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.login.LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Factory builder);

  /**
   * Declares no modules of its own, so the injector sees only bindings inherited from the parent
   * component that installs this module.
   */
  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.login.LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.login.LoginActivity> {
    }
  }
}
