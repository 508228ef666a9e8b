/*
 * Binds the AuthTokenModuleApi interface to AuthTokenModule: get() fetches the implementation from
 * its provider and returns what the module method makes of it, never null.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModule;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AuthTokenModuleApi through LibAuthTokenModule.provideAuthTokenModuleApi; a new call on each get().
 */
public final class LibAuthTokenModule_ProvideAuthTokenModuleApiFactory implements Factory<AuthTokenModuleApi> {
  private final Provider<AuthTokenModule> implProvider;

  public LibAuthTokenModule_ProvideAuthTokenModuleApiFactory(Provider<AuthTokenModule> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public AuthTokenModuleApi get() {
    // A fresh provider lookup per call; whether the same AuthTokenModule comes back depends on
    // that provider's scope.
    return provideAuthTokenModuleApi(implProvider.get());
  }

  public static LibAuthTokenModule_ProvideAuthTokenModuleApiFactory create(Provider<AuthTokenModule> implProvider) {
    return new LibAuthTokenModule_ProvideAuthTokenModuleApiFactory(implProvider);
  }

  public static AuthTokenModuleApi provideAuthTokenModuleApi(AuthTokenModule impl) {
    // Takes the implementation directly; checkNotNullFromProvides throws a NullPointerException if
    // the module method returns null.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideAuthTokenModuleApi(impl));
  }
}
