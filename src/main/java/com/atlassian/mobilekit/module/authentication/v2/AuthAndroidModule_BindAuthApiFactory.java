/*
 * Dagger factory for the AuthApi binding. get() pulls a MobileKitAuth from implProvider, passes it
 * to the module's bindAuthApi, and returns that result as the AuthApi.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.AuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AuthApi through AuthAndroidModule.bindAuthApi; a new call on each get().
 */
public final class AuthAndroidModule_BindAuthApiFactory implements Factory<AuthApi> {
  private final AuthAndroidModule module;

  /**
   * Queried only inside get(), so building this factory does not build a MobileKitAuth.
   */
  private final Provider<MobileKitAuth> implProvider;

  public AuthAndroidModule_BindAuthApiFactory(AuthAndroidModule module, Provider<MobileKitAuth> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AuthApi get() {
    return bindAuthApi(module, implProvider.get());
  }

  public static AuthAndroidModule_BindAuthApiFactory create(AuthAndroidModule module, Provider<MobileKitAuth> implProvider) {
    return new AuthAndroidModule_BindAuthApiFactory(module, implProvider);
  }

  public static AuthApi bindAuthApi(AuthAndroidModule instance, MobileKitAuth impl) {
    // checkNotNullFromProvides throws a NullPointerException if bindAuthApi returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.bindAuthApi(impl));
  }
}
