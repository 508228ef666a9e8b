/*
 * Dagger factory for PushWorker.Factory, the nested factory that gives workers the same
 * prioritized push handler list and delegate that the receiver service uses. The constructor
 * stores two providers. Each get() resolves both providers and builds a fresh PushWorker.Factory
 * through newInstance.
 */
package com.atlassian.android.jira.core.peripheral.push;

import com.atlassian.android.jira.core.peripheral.push.common.MessageHandler;
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandlerUtil;
import com.atlassian.android.jira.core.peripheral.push.common.PushMessage;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class PushWorker_Factory_Factory implements Factory<PushWorker.Factory> {
  private final Provider<List<MessageHandler<PushMessage>>> handlersProvider;

  private final Provider<MessageHandlerUtil.MessageHandlerDelegate<PushMessage>> handlerDelegateProvider;

  public PushWorker_Factory_Factory(Provider<List<MessageHandler<PushMessage>>> handlersProvider,
      Provider<MessageHandlerUtil.MessageHandlerDelegate<PushMessage>> handlerDelegateProvider) {
    this.handlersProvider = handlersProvider;
    this.handlerDelegateProvider = handlerDelegateProvider;
  }

  @Override
  public PushWorker.Factory get() {
    // The handler list is resolved before the delegate, matching the order of PushWorker.Factory's
    // constructor parameters.
    return newInstance(handlersProvider.get(), handlerDelegateProvider.get());
  }

  /**
   * Wraps the providers without resolving them.
   */
  public static PushWorker_Factory_Factory create(
      Provider<List<MessageHandler<PushMessage>>> handlersProvider,
      Provider<MessageHandlerUtil.MessageHandlerDelegate<PushMessage>> handlerDelegateProvider) {
    return new PushWorker_Factory_Factory(handlersProvider, handlerDelegateProvider);
  }

  /**
   * Builds the nested factory from values that are already resolved.
   */
  public static PushWorker.Factory newInstance(List<MessageHandler<PushMessage>> handlers,
      MessageHandlerUtil.MessageHandlerDelegate<PushMessage> handlerDelegate) {
    return new PushWorker.Factory(handlers, handlerDelegate);
  }
}
