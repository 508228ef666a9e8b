/*
 * Supplies a MessageHandlerDelegate for PushMessage that the companion builds from a Context. The
 * constructor keeps the Context provider. Each get() reads it and passes the Context through the
 * static method to the companion, throwing NullPointerException if the companion returns null.
 */
package com.atlassian.jira.feature.push.notification.impl.di;

import android.content.Context;
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandlerUtil;
import com.atlassian.android.jira.core.peripheral.push.common.PushMessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationUnauthenticatedModule_Companion_ProvidePushReceiverServiceEventDelegateFactory implements Factory<MessageHandlerUtil.MessageHandlerDelegate<PushMessage>> {
  private final Provider<Context> contextProvider;

  public PushNotificationUnauthenticatedModule_Companion_ProvidePushReceiverServiceEventDelegateFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageHandlerUtil.MessageHandlerDelegate<PushMessage> get() {
    // The Context is fetched on every get() rather than at construction, so the factory itself
    // does not touch the Context binding until a value is needed.
    return providePushReceiverServiceEventDelegate(contextProvider.get());
  }

  public static PushNotificationUnauthenticatedModule_Companion_ProvidePushReceiverServiceEventDelegateFactory create(Provider<Context> contextProvider) {
    return new PushNotificationUnauthenticatedModule_Companion_ProvidePushReceiverServiceEventDelegateFactory(contextProvider);
  }

  public static MessageHandlerUtil.MessageHandlerDelegate<PushMessage> providePushReceiverServiceEventDelegate(Context context) {
    return Preconditions.checkNotNullFromProvides(PushNotificationUnauthenticatedModule.Companion.providePushReceiverServiceEventDelegate(context));
  }
}
