/*
 * Supplies the NotificationIntentProvider by passing a Context from its provider to the module's
 * provideNotificationIntent and returning the non-null result.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.Context;

import com.atlassian.jira.feature.push.notification.presentation.action.NotificationIntentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideNotificationIntentFactory implements Factory<NotificationIntentProvider> {
  private final UnauthenticatedModule module;

  /**
   * The Context is not captured at construction; it is requested from this provider on each get
   * call.
   */
  private final Provider<Context> contextProvider;

  public UnauthenticatedModule_ProvideNotificationIntentFactory(UnauthenticatedModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationIntentProvider get() {
    // Each call resolves the Context again and re-runs the module method, so this class shares
    // nothing between calls.
    return provideNotificationIntent(module, contextProvider.get());
  }

  public static UnauthenticatedModule_ProvideNotificationIntentFactory create(
      UnauthenticatedModule module, Provider<Context> contextProvider) {
    return new UnauthenticatedModule_ProvideNotificationIntentFactory(module, contextProvider);
  }

  public static NotificationIntentProvider provideNotificationIntent(UnauthenticatedModule instance,
      Context context) {
    // checkNotNullFromProvides rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationIntent(context));
  }
}
