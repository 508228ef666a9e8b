/*
 * Lets the dependency graph obtain a CoroutineScope from AuthAndroidModule through the Factory
 * interface; get() caches nothing and forwards to the static provideCoroutineScope.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies CoroutineScope through AuthAndroidModule.provideCoroutineScope; a new call on each get().
 */
public final class AuthAndroidModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideCoroutineScopeFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScope(module);
  }

  public static AuthAndroidModule_ProvideCoroutineScopeFactory create(AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideCoroutineScopeFactory(module);
  }

  public static CoroutineScope provideCoroutineScope(AuthAndroidModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out a null scope.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope());
  }
}
