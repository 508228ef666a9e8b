/*
 * Supplies a UserContextProvider from LibAuthModule.provideUserContextProvider. Unlike the other
 * factories in this package, it applies no non-null check, so whatever the module returns, null
 * included, reaches the caller.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.user.UserContextProvider;
import dagger.internal.Factory;
import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Supplies UserContextProvider through LibAuthModule.provideUserContextProvider; a new call on each get().
 */
public final class LibAuthModule_ProvideUserContextProviderFactory implements Factory<UserContextProvider> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideUserContextProviderFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public UserContextProvider get() {
    return provideUserContextProvider(module);
  }

  public static LibAuthModule_ProvideUserContextProviderFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideUserContextProviderFactory(module);
  }

  @Nullable
  public static UserContextProvider provideUserContextProvider(LibAuthModule instance) {
    // The module result is returned unchecked, so a null passes straight through to the caller.
    return instance.provideUserContextProvider();
  }
}
