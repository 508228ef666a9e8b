/*
 * Lets dagger.android inject a WidgetConfigurationActivity, such as setting its view model factory
 * field. The installed subcomponent's factory is bound into the map of injector factories keyed by
 * class. Injecting the activity finds this entry by the activity's class.
 */
package com.atlassian.android.jira.core.widget.di;

import com.atlassian.android.jira.core.widget.configuration.WidgetConfigurationActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = JNAWidgetModule_GetWidgetConfigurationActivity.WidgetConfigurationActivitySubcomponent.class
)
public abstract class JNAWidgetModule_GetWidgetConfigurationActivity {
  /**
   * The module holds only abstract bindings, so no instance of it is ever needed.
   */
  private JNAWidgetModule_GetWidgetConfigurationActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(WidgetConfigurationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WidgetConfigurationActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface WidgetConfigurationActivitySubcomponent extends AndroidInjector<WidgetConfigurationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WidgetConfigurationActivity> {
    }
  }
}
