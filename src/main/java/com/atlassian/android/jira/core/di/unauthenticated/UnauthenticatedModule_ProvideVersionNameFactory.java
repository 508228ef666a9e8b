/*
 * Hands the version name to the dependency graph as a String from
 * UnauthenticatedModule.provideVersionName. get() forwards to the static provide method, which
 * rejects null.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnauthenticatedModule_ProvideVersionNameFactory implements Factory<String> {
  private final UnauthenticatedModule module;

  public UnauthenticatedModule_ProvideVersionNameFactory(UnauthenticatedModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Every call goes back to the module.
    return provideVersionName(module);
  }

  public static UnauthenticatedModule_ProvideVersionNameFactory create(
      UnauthenticatedModule module) {
    return new UnauthenticatedModule_ProvideVersionNameFactory(module);
  }

  public static String provideVersionName(UnauthenticatedModule instance) {
    // Only a null result throws, and the value is otherwise passed through.
    return Preconditions.checkNotNullFromProvides(instance.provideVersionName());
  }
}
