/*
 * Supplies the AuthApi from LibAuthModule.provideMobileKitAuth. AuthApi is also an input of the
 * site refresher factory, which can draw it through a Provider backed by this class.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.AuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AuthApi through LibAuthModule.provideMobileKitAuth; a new call on each get().
 */
public final class LibAuthModule_ProvideMobileKitAuthFactory implements Factory<AuthApi> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideMobileKitAuthFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public AuthApi get() {
    // get() forwards to the static helper, so the non-null rule holds on both entry points.
    return provideMobileKitAuth(module);
  }

  public static LibAuthModule_ProvideMobileKitAuthFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideMobileKitAuthFactory(module);
  }

  public static AuthApi provideMobileKitAuth(LibAuthModule instance) {
    // A null AuthApi from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileKitAuth());
  }
}
