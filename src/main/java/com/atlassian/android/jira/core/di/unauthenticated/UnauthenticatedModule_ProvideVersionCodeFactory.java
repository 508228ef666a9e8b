/*
 * Hands the version code to the dependency graph as a String taken from
 * UnauthenticatedModule.provideVersionCode. get() forwards to the static provide method, which
 * rejects null.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnauthenticatedModule_ProvideVersionCodeFactory implements Factory<String> {
  private final UnauthenticatedModule module;

  public UnauthenticatedModule_ProvideVersionCodeFactory(UnauthenticatedModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The module is asked again on each call.
    return provideVersionCode(module);
  }

  public static UnauthenticatedModule_ProvideVersionCodeFactory create(
      UnauthenticatedModule module) {
    return new UnauthenticatedModule_ProvideVersionCodeFactory(module);
  }

  public static String provideVersionCode(UnauthenticatedModule instance) {
    // Only null is rejected, and the string's content is not checked.
    return Preconditions.checkNotNullFromProvides(instance.provideVersionCode());
  }
}
