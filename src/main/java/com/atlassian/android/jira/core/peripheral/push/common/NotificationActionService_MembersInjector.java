/*
 * Dagger members injector for NotificationActionService, which sets the service's handler list and
 * handler delegate. The service triggers it through AndroidInjection in onCreate. injectMembers
 * resolves both providers once per service instance and assigns them, handler list first, through
 * the two static inject methods. Each method annotates the fully qualified field it writes, and
 * those fields must therefore stay package-visible.
 */
package com.atlassian.android.jira.core.peripheral.push.common;

import dagger.internal.InjectedFieldSignature;
import android.content.Intent;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class NotificationActionService_MembersInjector implements MembersInjector<NotificationActionService> {
  private final Provider<List<MessageHandler<Intent>>> notificationActionHandlerProvider;

  private final Provider<MessageHandlerUtil.MessageHandlerDelegate<Intent>> handlerDelegateProvider;

  public NotificationActionService_MembersInjector(
      Provider<List<MessageHandler<Intent>>> notificationActionHandlerProvider,
      Provider<MessageHandlerUtil.MessageHandlerDelegate<Intent>> handlerDelegateProvider) {
    // The providers are only stored here; the service gets no values until injectMembers runs.
    this.notificationActionHandlerProvider = notificationActionHandlerProvider;
    this.handlerDelegateProvider = handlerDelegateProvider;
  }

  public static MembersInjector<NotificationActionService> create(
      Provider<List<MessageHandler<Intent>>> notificationActionHandlerProvider,
      Provider<MessageHandlerUtil.MessageHandlerDelegate<Intent>> handlerDelegateProvider) {
    return new NotificationActionService_MembersInjector(notificationActionHandlerProvider, handlerDelegateProvider);
  }

  @Override
  public void injectMembers(NotificationActionService instance) {
    // Both fields must be set before onHandleIntent runs, because it passes them straight to
    // MessageHandlerUtil, whose null checks would reject a missing list or delegate.
    injectNotificationActionHandler(instance, notificationActionHandlerProvider.get());
    injectHandlerDelegate(instance, handlerDelegateProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.peripheral.push.common.NotificationActionService.notificationActionHandler")
  public static void injectNotificationActionHandler(NotificationActionService instance,
      List<MessageHandler<Intent>> notificationActionHandler) {
    // Despite the singular name, this field holds the whole handler list.
    instance.notificationActionHandler = notificationActionHandler;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.peripheral.push.common.NotificationActionService.handlerDelegate")
  public static void injectHandlerDelegate(NotificationActionService instance,
      MessageHandlerUtil.MessageHandlerDelegate<Intent> handlerDelegate) {
    instance.handlerDelegate = handlerDelegate;
  }
}
