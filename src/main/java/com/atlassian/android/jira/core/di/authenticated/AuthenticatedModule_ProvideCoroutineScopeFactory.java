/*
 * Hands out the CoroutineScope that the module creates. The factory needs nothing but the module,
 * so get() is a direct call to provideCoroutineScope followed by Dagger's non-null check.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideCoroutineScopeFactory implements Factory<kotlinx.coroutines.CoroutineScope> {
  private final AuthenticatedModule module;

  public AuthenticatedModule_ProvideCoroutineScopeFactory(AuthenticatedModule module) {
    this.module = module;
  }

  @Override
  public kotlinx.coroutines.CoroutineScope get() {
    // Calls the module on every get(); whether the same scope comes back each time is decided by
    // the module.
    return provideCoroutineScope(module);
  }

  public static AuthenticatedModule_ProvideCoroutineScopeFactory create(AuthenticatedModule module) {
    return new AuthenticatedModule_ProvideCoroutineScopeFactory(module);
  }

  public static kotlinx.coroutines.CoroutineScope provideCoroutineScope(AuthenticatedModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope());
  }
}
