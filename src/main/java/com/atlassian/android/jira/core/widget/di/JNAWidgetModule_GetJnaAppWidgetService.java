/*
 * Lets dagger.android inject a JNAAppWidgetService. The module installs a subcomponent and binds
 * that subcomponent's factory into the map of injector factories keyed by class. Injecting a
 * service looks up this entry by the service's class, and the subcomponent it builds fills the
 * service's injected fields.
 */
package com.atlassian.android.jira.core.widget.di;

import com.atlassian.android.jira.core.widget.JNAAppWidgetService;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = JNAWidgetModule_GetJnaAppWidgetService.JNAAppWidgetServiceSubcomponent.class
)
public abstract class JNAWidgetModule_GetJnaAppWidgetService {
  private JNAWidgetModule_GetJnaAppWidgetService() {
  }

  @Binds
  @IntoMap
  @ClassKey(JNAAppWidgetService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      JNAAppWidgetServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface JNAAppWidgetServiceSubcomponent extends AndroidInjector<JNAAppWidgetService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<JNAAppWidgetService> {
    }
  }
}
