/*
 * Registers an AndroidInjector factory for LocaleChangedReceiver, keyed by the receiver's class,
 * so that the dispatching injector can find the injector for that receiver type.
 */
package com.atlassian.jira.feature.push.notification.impl.di;

import com.atlassian.jira.feature.push.notification.impl.channels.LocaleChangedReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PushNotificationUnauthenticatedModule_GetLocaleChangedReceiver$impl_release.LocaleChangedReceiverSubcomponent.class
)
public abstract class PushNotificationUnauthenticatedModule_GetLocaleChangedReceiver$impl_release {
  private PushNotificationUnauthenticatedModule_GetLocaleChangedReceiver$impl_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.jira.feature.push.notification.impl.channels.LocaleChangedReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LocaleChangedReceiverSubcomponent.Factory builder);

  public interface LocaleChangedReceiverSubcomponent extends AndroidInjector<LocaleChangedReceiver> {
    interface Factory extends AndroidInjector.Factory<LocaleChangedReceiver> {
    }
  }
}
