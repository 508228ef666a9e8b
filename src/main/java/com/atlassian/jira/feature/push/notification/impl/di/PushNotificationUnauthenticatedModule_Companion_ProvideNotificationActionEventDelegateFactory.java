/*
 * Supplies the MessageHandlerDelegate for Intent that the companion builds with no inputs, through
 * a single factory instance shared by every create() call. Each get() goes to the static method,
 * which calls the companion afresh and throws NullPointerException if it returns null.
 */
package com.atlassian.jira.feature.push.notification.impl.di;

import android.content.Intent;
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandlerUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushNotificationUnauthenticatedModule_Companion_ProvideNotificationActionEventDelegateFactory implements Factory<MessageHandlerUtil.MessageHandlerDelegate<Intent>> {
  @Override
  public MessageHandlerUtil.MessageHandlerDelegate<Intent> get() {
    return provideNotificationActionEventDelegate();
  }

  public static PushNotificationUnauthenticatedModule_Companion_ProvideNotificationActionEventDelegateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageHandlerUtil.MessageHandlerDelegate<Intent> provideNotificationActionEventDelegate() {
    return Preconditions.checkNotNullFromProvides(PushNotificationUnauthenticatedModule.Companion.provideNotificationActionEventDelegate());
  }

  /**
   * Made lazily on the first create(), once per class loader, so no locking is needed.
   */
  private static final class InstanceHolder {
    private static final PushNotificationUnauthenticatedModule_Companion_ProvideNotificationActionEventDelegateFactory INSTANCE = new PushNotificationUnauthenticatedModule_Companion_ProvideNotificationActionEventDelegateFactory();
  }
}
