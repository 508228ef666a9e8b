/*
 * Turns the set of Intent MessageHandlers that the component gathers into the List the companion
 * returns. Each get() reads the whole set from its provider at call time and passes it to the
 * companion, which decides the list's order and contents. A null list makes
 * checkNotNullFromProvides throw NullPointerException.
 */
package com.atlassian.jira.feature.push.notification.impl.di;

import android.content.Intent;
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

public final class PushNotificationUnauthenticatedModule_Companion_ProvideNotificationActionHandlersFactory implements Factory<List<MessageHandler<Intent>>> {
  /**
   * Being a Set, it holds no two equal handlers, so the companion never receives duplicates from
   * it.
   */
  private final Provider<Set<MessageHandler<Intent>>> handlersProvider;

  public PushNotificationUnauthenticatedModule_Companion_ProvideNotificationActionHandlersFactory(Provider<Set<MessageHandler<Intent>>> handlersProvider) {
    this.handlersProvider = handlersProvider;
  }

  @Override
  public List<MessageHandler<Intent>> get() {
    return provideNotificationActionHandlers(handlersProvider.get());
  }

  public static PushNotificationUnauthenticatedModule_Companion_ProvideNotificationActionHandlersFactory create(Provider<Set<MessageHandler<Intent>>> handlersProvider) {
    return new PushNotificationUnauthenticatedModule_Companion_ProvideNotificationActionHandlersFactory(handlersProvider);
  }

  public static List<MessageHandler<Intent>> provideNotificationActionHandlers(Set<MessageHandler<Intent>> handlers) {
    return Preconditions.checkNotNullFromProvides(PushNotificationUnauthenticatedModule.Companion.provideNotificationActionHandlers(handlers));
  }
}
