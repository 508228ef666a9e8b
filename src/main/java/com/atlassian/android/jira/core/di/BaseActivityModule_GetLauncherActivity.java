/*
 * Adds the launcher activity to Dagger's Android injector map by filing its subcomponent factory
 * under the activity's class. Injecting a launcher activity then builds that subcomponent to fill
 * the activity's fields.
 */
package com.atlassian.android.jira.core.di;

import com.atlassian.android.jira.core.app.LauncherActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BaseActivityModule_GetLauncherActivity.LauncherActivitySubcomponent.class
)
public abstract class BaseActivityModule_GetLauncherActivity {
  private BaseActivityModule_GetLauncherActivity() {
  }

  /**
   * The key is the exact class, so a subclass of this activity would not find this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.app.LauncherActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LauncherActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface LauncherActivitySubcomponent extends AndroidInjector<com.atlassian.android.jira.core.app.LauncherActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.app.LauncherActivity> {
    }
  }
}
