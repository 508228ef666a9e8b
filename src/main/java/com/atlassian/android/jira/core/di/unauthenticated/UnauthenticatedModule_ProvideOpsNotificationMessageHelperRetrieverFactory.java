/*
 * Hands an OpsNotificationMessageHelperRetriever to the dependency graph from
 * UnauthenticatedModule. With no inputs to resolve, get() only routes the stored module into the
 * static provide method, which calls the module and adds the null check.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.jira.jsm.ops.notification.OpsNotificationMessageHelperRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnauthenticatedModule_ProvideOpsNotificationMessageHelperRetrieverFactory implements Factory<OpsNotificationMessageHelperRetriever> {
  private final UnauthenticatedModule module;

  public UnauthenticatedModule_ProvideOpsNotificationMessageHelperRetrieverFactory(
      UnauthenticatedModule module) {
    this.module = module;
  }

  @Override
  public OpsNotificationMessageHelperRetriever get() {
    // Every call asks the module anew, and nothing is cached in this factory.
    return provideOpsNotificationMessageHelperRetriever(module);
  }

  public static UnauthenticatedModule_ProvideOpsNotificationMessageHelperRetrieverFactory create(
      UnauthenticatedModule module) {
    return new UnauthenticatedModule_ProvideOpsNotificationMessageHelperRetrieverFactory(module);
  }

  public static OpsNotificationMessageHelperRetriever provideOpsNotificationMessageHelperRetriever(
      UnauthenticatedModule instance) {
    // If the module gives null, checkNotNullFromProvides throws rather than returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideOpsNotificationMessageHelperRetriever());
  }
}
