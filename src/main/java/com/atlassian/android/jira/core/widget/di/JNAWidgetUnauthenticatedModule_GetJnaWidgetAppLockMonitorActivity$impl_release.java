/*
 * Lets dagger.android inject a JNAWidgetAppLockMonitorActivity. The module installs a subcomponent
 * and puts its factory into the map of injector factories keyed by class. An inject call for the
 * activity finds the entry by the activity's class.
 */
package com.atlassian.android.jira.core.widget.di;

import com.atlassian.android.jira.core.widget.JNAWidgetAppLockMonitorActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = JNAWidgetUnauthenticatedModule_GetJnaWidgetAppLockMonitorActivity$impl_release.JNAWidgetAppLockMonitorActivitySubcomponent.class
)
public abstract class JNAWidgetUnauthenticatedModule_GetJnaWidgetAppLockMonitorActivity$impl_release {
  private JNAWidgetUnauthenticatedModule_GetJnaWidgetAppLockMonitorActivity$impl_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(JNAWidgetAppLockMonitorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      JNAWidgetAppLockMonitorActivitySubcomponent.Factory builder);

  /**
   * The subcomponent's inject call fills the activity's injected members from bindings that the
   * subcomponent can see through its parent component.
   */
  @Subcomponent
  public interface JNAWidgetAppLockMonitorActivitySubcomponent extends AndroidInjector<JNAWidgetAppLockMonitorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<JNAWidgetAppLockMonitorActivity> {
    }
  }
}
