/*
 * Registers an AndroidInjector factory for PushReceiverService under the service's class key, so
 * injecting that service runs through the PushReceiverServiceSubcomponent declared here.
 */
package com.atlassian.jira.feature.push.notification.impl.di;

import com.atlassian.android.jira.core.peripheral.push.PushReceiverService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PushNotificationUnauthenticatedModule_GetPushReceiverService$impl_release.PushReceiverServiceSubcomponent.class
)
public abstract class PushNotificationUnauthenticatedModule_GetPushReceiverService$impl_release {
  private PushNotificationUnauthenticatedModule_GetPushReceiverService$impl_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.peripheral.push.PushReceiverService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PushReceiverServiceSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules of its own, so every dependency the service injects must
   * come from the enclosing component.
   */
  @Subcomponent
  public interface PushReceiverServiceSubcomponent extends AndroidInjector<PushReceiverService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PushReceiverService> {
    }
  }
}
