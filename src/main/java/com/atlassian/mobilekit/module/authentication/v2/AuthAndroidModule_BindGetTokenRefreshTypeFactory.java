/*
 * Maps DefaultGetTokenRefreshType onto the GetTokenRefreshType type. The constructor only records
 * the module and the provider. get() then resolves the DefaultGetTokenRefreshType and hands it to
 * the module's bindGetTokenRefreshType, and the checked result is what injection sites receive.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.DefaultGetTokenRefreshType;
import com.atlassian.mobilekit.module.authentication.GetTokenRefreshType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GetTokenRefreshType through AuthAndroidModule.bindGetTokenRefreshType; a new call on each get().
 */
public final class AuthAndroidModule_BindGetTokenRefreshTypeFactory implements Factory<GetTokenRefreshType> {
  private final AuthAndroidModule module;

  /**
   * Resolved when get() runs, not at construction.
   */
  private final Provider<DefaultGetTokenRefreshType> implProvider;

  public AuthAndroidModule_BindGetTokenRefreshTypeFactory(AuthAndroidModule module, Provider<DefaultGetTokenRefreshType> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetTokenRefreshType get() {
    return bindGetTokenRefreshType(module, implProvider.get());
  }

  public static AuthAndroidModule_BindGetTokenRefreshTypeFactory create(AuthAndroidModule module, Provider<DefaultGetTokenRefreshType> implProvider) {
    return new AuthAndroidModule_BindGetTokenRefreshTypeFactory(module, implProvider);
  }

  /**
   * Usable without a factory instance when the implementation is already at hand. Throws a
   * NullPointerException if the module returns null.
   */
  public static GetTokenRefreshType bindGetTokenRefreshType(AuthAndroidModule instance, DefaultGetTokenRefreshType impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindGetTokenRefreshType(impl));
  }
}
