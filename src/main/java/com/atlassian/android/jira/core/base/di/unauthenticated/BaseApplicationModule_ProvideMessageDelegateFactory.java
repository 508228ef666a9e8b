/*
 * Supplies the MessageDelegate from the module's no-argument provideMessageDelegate, and
 * BaseApplicationModule_ProvideErrorDelegateFactory consumes this type through its own provider.
 * No instance is cached, and the static helper throws NullPointerException if the module returns
 * null.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ProvideMessageDelegateFactory implements Factory<MessageDelegate> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideMessageDelegateFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public MessageDelegate get() {
    return provideMessageDelegate(module);
  }

  public static BaseApplicationModule_ProvideMessageDelegateFactory create(
      BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideMessageDelegateFactory(module);
  }

  public static MessageDelegate provideMessageDelegate(BaseApplicationModule instance) {
    // Each call asks the module anew, and this class does nothing to share one delegate between
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageDelegate());
  }
}
