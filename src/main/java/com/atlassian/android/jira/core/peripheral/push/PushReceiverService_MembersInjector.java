/*
 * Dagger members injector that fills the three package-private fields of PushReceiverService: the
 * handler list, the handler delegate, and the push registrations. The service itself calls
 * AndroidInjection.inject in onCreate, which leads to injectMembers here. The constructor and
 * create only store the providers. injectMembers resolves each provider once per service instance
 * and assigns the results in a fixed order through the static inject methods, which can also be
 * called on their own to set a single field.
 */
package com.atlassian.android.jira.core.peripheral.push;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandler;
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandlerUtil;
import com.atlassian.android.jira.core.peripheral.push.common.PushMessage;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.PushRegistrations;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class PushReceiverService_MembersInjector implements MembersInjector<PushReceiverService> {
  private final Provider<List<MessageHandler<PushMessage>>> handlersProvider;

  private final Provider<MessageHandlerUtil.MessageHandlerDelegate<PushMessage>> handlerDelegateProvider;

  private final Provider<PushRegistrations> pushRegistrationsProvider;

  public PushReceiverService_MembersInjector(
      Provider<List<MessageHandler<PushMessage>>> handlersProvider,
      Provider<MessageHandlerUtil.MessageHandlerDelegate<PushMessage>> handlerDelegateProvider,
      Provider<PushRegistrations> pushRegistrationsProvider) {
    this.handlersProvider = handlersProvider;
    this.handlerDelegateProvider = handlerDelegateProvider;
    this.pushRegistrationsProvider = pushRegistrationsProvider;
  }

  public static MembersInjector<PushReceiverService> create(
      Provider<List<MessageHandler<PushMessage>>> handlersProvider,
      Provider<MessageHandlerUtil.MessageHandlerDelegate<PushMessage>> handlerDelegateProvider,
      Provider<PushRegistrations> pushRegistrationsProvider) {
    // No provider is resolved here; resolution waits until injectMembers runs for a concrete
    // service instance.
    return new PushReceiverService_MembersInjector(handlersProvider, handlerDelegateProvider, pushRegistrationsProvider);
  }

  @Override
  public void injectMembers(PushReceiverService instance) {
    // The order of these calls decides which provider is resolved first; the service does not read
    // any of these fields until injection has finished.
    injectHandlers(instance, handlersProvider.get());
    injectHandlerDelegate(instance, handlerDelegateProvider.get());
    injectPushRegistrations(instance, pushRegistrationsProvider.get());
  }

  /**
   * The annotation records which field of the service this method writes, by its fully qualified
   * name.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.peripheral.push.PushReceiverService.handlers")
  public static void injectHandlers(PushReceiverService instance,
      List<MessageHandler<PushMessage>> handlers) {
    // A plain field assignment, so the service must keep this field non-private for the injector
    // to reach it.
    instance.handlers = handlers;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.peripheral.push.PushReceiverService.handlerDelegate")
  public static void injectHandlerDelegate(PushReceiverService instance,
      MessageHandlerUtil.MessageHandlerDelegate<PushMessage> handlerDelegate) {
    instance.handlerDelegate = handlerDelegate;
  }

  /**
   * Assigns the use case the service calls when Firebase reports a new token.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.peripheral.push.PushReceiverService.pushRegistrations")
  public static void injectPushRegistrations(PushReceiverService instance,
      PushRegistrations pushRegistrations) {
    instance.pushRegistrations = pushRegistrations;
  }
}
