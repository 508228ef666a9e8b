/*
 * Hands a NotificationTabIntentProvider to the dependency graph. get() resolves a Context from its
 * provider and passes it with the module to the static provide method, which calls
 * UnauthenticatedModule.provideNotificationTabIntent and rejects a null result.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.Context;

import com.atlassian.jira.feature.push.notification.presentation.action.NotificationTabIntentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideNotificationTabIntentFactory implements Factory<NotificationTabIntentProvider> {
  private final UnauthenticatedModule module;

  private final Provider<Context> contextProvider;

  public UnauthenticatedModule_ProvideNotificationTabIntentFactory(UnauthenticatedModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationTabIntentProvider get() {
    // The Context is resolved on each call rather than once at construction, so the factory holds
    // no state beyond its two fields.
    return provideNotificationTabIntent(module, contextProvider.get());
  }

  public static UnauthenticatedModule_ProvideNotificationTabIntentFactory create(
      UnauthenticatedModule module, Provider<Context> contextProvider) {
    return new UnauthenticatedModule_ProvideNotificationTabIntentFactory(module, contextProvider);
  }

  public static NotificationTabIntentProvider provideNotificationTabIntent(
      UnauthenticatedModule instance, Context context) {
    // If the module yields null, checkNotNullFromProvides throws.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationTabIntent(context));
  }
}
