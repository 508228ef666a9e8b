/*
 * Lets dagger.android inject a JNAAppWidgetProvider. The module installs a subcomponent and binds
 * that subcomponent's factory into the class-keyed map of injector factories. Injecting the
 * provider finds the entry by its class.
 */
package com.atlassian.android.jira.core.widget.di;

import com.atlassian.android.jira.core.widget.JNAAppWidgetProvider;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = JNAWidgetUnauthenticatedModule_GetJnaWidgetProvider$impl_release.JNAAppWidgetProviderSubcomponent.class
)
public abstract class JNAWidgetUnauthenticatedModule_GetJnaWidgetProvider$impl_release {
  private JNAWidgetUnauthenticatedModule_GetJnaWidgetProvider$impl_release() {
  }

  /**
   * The key is the class itself, so the lookup matches an instance whose runtime class is
   * JNAAppWidgetProvider.
   */
  @Binds
  @IntoMap
  @ClassKey(JNAAppWidgetProvider.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      JNAAppWidgetProviderSubcomponent.Factory builder);

  @Subcomponent
  public interface JNAAppWidgetProviderSubcomponent extends AndroidInjector<JNAAppWidgetProvider> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<JNAAppWidgetProvider> {
    }
  }
}
