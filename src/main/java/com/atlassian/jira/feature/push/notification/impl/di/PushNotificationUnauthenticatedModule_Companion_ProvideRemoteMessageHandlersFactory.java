/*
 * Turns the set of PushMessage MessageHandlers the component collects into the List the companion
 * returns. Each get() reads the full set at call time and passes it to the companion, which
 * decides the list's order. A null list makes checkNotNullFromProvides throw NullPointerException.
 */
package com.atlassian.jira.feature.push.notification.impl.di;

import com.atlassian.android.jira.core.peripheral.push.common.MessageHandler;
import com.atlassian.android.jira.core.peripheral.push.common.PushMessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

public final class PushNotificationUnauthenticatedModule_Companion_ProvideRemoteMessageHandlersFactory implements Factory<List<MessageHandler<PushMessage>>> {
  /**
   * A Set holds no two equal handlers, so the companion never sees duplicates from it.
   */
  private final Provider<Set<MessageHandler<PushMessage>>> handlersProvider;

  public PushNotificationUnauthenticatedModule_Companion_ProvideRemoteMessageHandlersFactory(Provider<Set<MessageHandler<PushMessage>>> handlersProvider) {
    this.handlersProvider = handlersProvider;
  }

  @Override
  public List<MessageHandler<PushMessage>> get() {
    return provideRemoteMessageHandlers(handlersProvider.get());
  }

  public static PushNotificationUnauthenticatedModule_Companion_ProvideRemoteMessageHandlersFactory create(Provider<Set<MessageHandler<PushMessage>>> handlersProvider) {
    return new PushNotificationUnauthenticatedModule_Companion_ProvideRemoteMessageHandlersFactory(handlersProvider);
  }

  public static List<MessageHandler<PushMessage>> provideRemoteMessageHandlers(Set<MessageHandler<PushMessage>> handlers) {
    return Preconditions.checkNotNullFromProvides(PushNotificationUnauthenticatedModule.Companion.provideRemoteMessageHandlers(handlers));
  }
}
