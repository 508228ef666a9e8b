package com.atlassian.jira.feature.push.notification.impl.di;

import com.atlassian.jira.feature.push.notification.impl.channels.LocaleChangedReceiver;

import dagger.android.AndroidInjector;

public abstract class PushNotificationUnauthenticatedModule_GetLocaleChangedReceiver$impl_release {
  private PushNotificationUnauthenticatedModule_GetLocaleChangedReceiver$impl_release() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LocaleChangedReceiverSubcomponent.Factory builder);

  public interface LocaleChangedReceiverSubcomponent extends AndroidInjector<LocaleChangedReceiver> {
    interface Factory extends AndroidInjector.Factory<LocaleChangedReceiver> {
    }
  }
}
