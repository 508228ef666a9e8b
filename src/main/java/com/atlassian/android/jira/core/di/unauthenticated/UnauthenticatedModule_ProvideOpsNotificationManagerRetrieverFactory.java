/*
 * Hands an OpsNotificationManagerRetriever to the dependency graph. get() takes a Context from its
 * provider and hands it, with UnauthenticatedModule, to the static provide method. That method
 * calls provideOpsNotificationManagerRetriever(context) and refuses a null result, so every caller
 * gets a non-null retriever or an exception.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.Context;

import com.atlassian.jira.jsm.ops.notification.OpsNotificationManagerRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideOpsNotificationManagerRetrieverFactory implements Factory<OpsNotificationManagerRetriever> {
  private final UnauthenticatedModule module;

  private final Provider<Context> contextProvider;

  public UnauthenticatedModule_ProvideOpsNotificationManagerRetrieverFactory(
      UnauthenticatedModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OpsNotificationManagerRetriever get() {
    // The Context is looked up on each call, and the factory keeps no previous result.
    return provideOpsNotificationManagerRetriever(module, contextProvider.get());
  }

  public static UnauthenticatedModule_ProvideOpsNotificationManagerRetrieverFactory create(
      UnauthenticatedModule module, Provider<Context> contextProvider) {
    return new UnauthenticatedModule_ProvideOpsNotificationManagerRetrieverFactory(module, contextProvider);
  }

  public static OpsNotificationManagerRetriever provideOpsNotificationManagerRetriever(
      UnauthenticatedModule instance, Context context) {
    // checkNotNullFromProvides throws when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOpsNotificationManagerRetriever(context));
  }
}
