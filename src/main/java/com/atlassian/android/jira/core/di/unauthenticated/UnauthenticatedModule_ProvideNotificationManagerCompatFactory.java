/*
 * Hands a NotificationManagerCompat to the dependency graph by delegating to UnauthenticatedModule
 * with a Context. get() pulls the Context from its provider and passes it to the static provide
 * method, which the graph can also call directly without building a factory.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private final UnauthenticatedModule module;

  /**
   * The Context comes through a Provider, so nothing is resolved until get() runs.
   */
  private final Provider<Context> contextProvider;

  public UnauthenticatedModule_ProvideNotificationManagerCompatFactory(UnauthenticatedModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    // The Context is fetched again on every call, and this factory keeps no result between calls.
    return provideNotificationManagerCompat(module, contextProvider.get());
  }

  public static UnauthenticatedModule_ProvideNotificationManagerCompatFactory create(
      UnauthenticatedModule module, Provider<Context> contextProvider) {
    return new UnauthenticatedModule_ProvideNotificationManagerCompatFactory(module, contextProvider);
  }

  public static NotificationManagerCompat provideNotificationManagerCompat(
      UnauthenticatedModule instance, Context context) {
    // checkNotNullFromProvides throws if the module returns null, so a null never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManagerCompat(context));
  }
}
