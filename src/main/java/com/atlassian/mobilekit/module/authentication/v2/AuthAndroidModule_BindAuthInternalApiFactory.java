/*
 * Dagger factory that exposes an AuthInternal as AuthInternalApi. Each get() takes the current
 * value from implProvider and passes it through the module's bindAuthInternalApi before returning
 * it.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.AuthInternal;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AuthInternalApi through AuthAndroidModule.bindAuthInternalApi; a new call on each get().
 */
public final class AuthAndroidModule_BindAuthInternalApiFactory implements Factory<AuthInternalApi> {
  private final AuthAndroidModule module;

  private final Provider<AuthInternal> implProvider;

  public AuthAndroidModule_BindAuthInternalApiFactory(AuthAndroidModule module, Provider<AuthInternal> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AuthInternalApi get() {
    return bindAuthInternalApi(module, implProvider.get());
  }

  public static AuthAndroidModule_BindAuthInternalApiFactory create(AuthAndroidModule module, Provider<AuthInternal> implProvider) {
    // create is the static entry point for building the factory and does the same as the
    // constructor.
    return new AuthAndroidModule_BindAuthInternalApiFactory(module, implProvider);
  }

  public static AuthInternalApi bindAuthInternalApi(AuthAndroidModule instance, AuthInternal impl) {
    // Static path for callers that already hold an AuthInternal. It skips implProvider, and a null
    // module result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindAuthInternalApi(impl));
  }
}
