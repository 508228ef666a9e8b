/*
 * Hands an OpsNotificationActionHelperRetriever to the dependency graph from
 * UnauthenticatedModule. The module method needs no inputs, so get() only forwards the stored
 * module to the static provide method, which adds the null check.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.jira.jsm.ops.notification.OpsNotificationActionHelperRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnauthenticatedModule_ProvideOpsNotificationActionHelperRetrieverFactory implements Factory<OpsNotificationActionHelperRetriever> {
  private final UnauthenticatedModule module;

  public UnauthenticatedModule_ProvideOpsNotificationActionHelperRetrieverFactory(
      UnauthenticatedModule module) {
    this.module = module;
  }

  @Override
  public OpsNotificationActionHelperRetriever get() {
    // Every call goes back to the module, and this factory caches nothing.
    return provideOpsNotificationActionHelperRetriever(module);
  }

  public static UnauthenticatedModule_ProvideOpsNotificationActionHelperRetrieverFactory create(
      UnauthenticatedModule module) {
    return new UnauthenticatedModule_ProvideOpsNotificationActionHelperRetrieverFactory(module);
  }

  public static OpsNotificationActionHelperRetriever provideOpsNotificationActionHelperRetriever(
      UnauthenticatedModule instance) {
    // checkNotNullFromProvides turns a null from the module into an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideOpsNotificationActionHelperRetriever());
  }
}
