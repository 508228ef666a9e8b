/*
 * Produces the ErrorDelegate from a MessageDelegate and a BaseApplicationModule.ErrorHandlers set,
 * the same type that BaseApplicationModule_ProvideDefaultErrorHandlersFactory returns. get()
 * resolves the message delegate first and the handlers second, then calls the module through the
 * static helper, which refuses a null result. Because no instance is stored, each get() resolves
 * both dependencies again and rebuilds the delegate.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideErrorDelegateFactory implements Factory<ErrorDelegate> {
  private final BaseApplicationModule module;

  private final Provider<MessageDelegate> messageDelegateProvider;

  /**
   * Resolved only inside get(), so any exception thrown while building the handlers surfaces when
   * an ErrorDelegate is requested, not when this factory is created.
   */
  private final Provider<BaseApplicationModule.ErrorHandlers> defaultErrorHandlersProvider;

  public BaseApplicationModule_ProvideErrorDelegateFactory(BaseApplicationModule module,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<BaseApplicationModule.ErrorHandlers> defaultErrorHandlersProvider) {
    this.module = module;
    this.messageDelegateProvider = messageDelegateProvider;
    this.defaultErrorHandlersProvider = defaultErrorHandlersProvider;
  }

  @Override
  public ErrorDelegate get() {
    return provideErrorDelegate(module, messageDelegateProvider.get(), defaultErrorHandlersProvider.get());
  }

  public static BaseApplicationModule_ProvideErrorDelegateFactory create(
      BaseApplicationModule module, Provider<MessageDelegate> messageDelegateProvider,
      Provider<BaseApplicationModule.ErrorHandlers> defaultErrorHandlersProvider) {
    return new BaseApplicationModule_ProvideErrorDelegateFactory(module, messageDelegateProvider, defaultErrorHandlersProvider);
  }

  public static ErrorDelegate provideErrorDelegate(BaseApplicationModule instance,
      MessageDelegate messageDelegate, BaseApplicationModule.ErrorHandlers defaultErrorHandlers) {
    // NullPointerException is thrown here if the module returns null, so a null ErrorDelegate is
    // never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorDelegate(messageDelegate, defaultErrorHandlers));
  }
}
