/*
 * Presents LibAuthModule.provideAuthInternal to Dagger as a Factory of AuthInternalApi. get() does
 * no work itself and forwards to the static helper, where the module is invoked and its result is
 * checked.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AuthInternalApi through LibAuthModule.provideAuthInternal; a new call on each get().
 */
public final class LibAuthModule_ProvideAuthInternalFactory implements Factory<AuthInternalApi> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideAuthInternalFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public AuthInternalApi get() {
    return provideAuthInternal(module);
  }

  /**
   * The static create lets a component build the factory from its module without calling the
   * constructor directly.
   */
  public static LibAuthModule_ProvideAuthInternalFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideAuthInternalFactory(module);
  }

  public static AuthInternalApi provideAuthInternal(LibAuthModule instance) {
    // A null AuthInternalApi from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInternal());
  }
}
