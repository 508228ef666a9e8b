/*
 * Registers the main activity with Dagger's Android injection by placing its subcomponent factory
 * in the injector map keyed by the activity class. The subcomponent then injects each main
 * activity instance handed to it.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.main.MainActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AccountEntryPoints_GetMainActivity.MainActivitySubcomponent.class
)
public abstract class AccountEntryPoints_GetMainActivity {
  private AccountEntryPoints_GetMainActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * Uses the generic factory contract unchanged, so it takes no extra instance arguments.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
  }
}
