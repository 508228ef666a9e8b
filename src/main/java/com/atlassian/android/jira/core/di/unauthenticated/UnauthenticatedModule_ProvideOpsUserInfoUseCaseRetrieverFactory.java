/*
 * Hands an OpsUserInfoUseCaseRetriever to the dependency graph. get() forwards the stored
 * UnauthenticatedModule to the static provide method, which calls the no-argument module method
 * and rejects null.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.jira.jsm.ops.user.info.OpsUserInfoUseCaseRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnauthenticatedModule_ProvideOpsUserInfoUseCaseRetrieverFactory implements Factory<OpsUserInfoUseCaseRetriever> {
  private final UnauthenticatedModule module;

  public UnauthenticatedModule_ProvideOpsUserInfoUseCaseRetrieverFactory(
      UnauthenticatedModule module) {
    this.module = module;
  }

  @Override
  public OpsUserInfoUseCaseRetriever get() {
    // The module is consulted on each call, and no instance is kept.
    return provideOpsUserInfoUseCaseRetriever(module);
  }

  public static UnauthenticatedModule_ProvideOpsUserInfoUseCaseRetrieverFactory create(
      UnauthenticatedModule module) {
    return new UnauthenticatedModule_ProvideOpsUserInfoUseCaseRetrieverFactory(module);
  }

  public static OpsUserInfoUseCaseRetriever provideOpsUserInfoUseCaseRetriever(
      UnauthenticatedModule instance) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOpsUserInfoUseCaseRetriever());
  }
}
