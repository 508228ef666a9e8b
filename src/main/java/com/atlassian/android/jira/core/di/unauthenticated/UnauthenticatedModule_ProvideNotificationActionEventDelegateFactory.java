/*
 * Supplies a MessageHandlerUtil.MessageHandlerDelegate for Intent messages by calling the module's
 * provideNotificationActionEventDelegate method, which takes no arguments. For that reason the
 * factory keeps only the module and has no providers to resolve.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.Intent;

import com.atlassian.android.jira.core.peripheral.push.common.MessageHandlerUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnauthenticatedModule_ProvideNotificationActionEventDelegateFactory implements Factory<MessageHandlerUtil.MessageHandlerDelegate<Intent>> {
  private final UnauthenticatedModule module;

  public UnauthenticatedModule_ProvideNotificationActionEventDelegateFactory(
      UnauthenticatedModule module) {
    this.module = module;
  }

  @Override
  public MessageHandlerUtil.MessageHandlerDelegate<Intent> get() {
    // Each call goes back to the module, and this class caches nothing.
    return provideNotificationActionEventDelegate(module);
  }

  public static UnauthenticatedModule_ProvideNotificationActionEventDelegateFactory create(
      UnauthenticatedModule module) {
    return new UnauthenticatedModule_ProvideNotificationActionEventDelegateFactory(module);
  }

  public static MessageHandlerUtil.MessageHandlerDelegate<Intent> provideNotificationActionEventDelegate(
      UnauthenticatedModule instance) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of handing back a null delegate.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationActionEventDelegate());
  }
}
