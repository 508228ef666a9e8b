/*
 * Builds an AuthSiteRefresher from an AuthApi and an AuthInternalApi by passing both into
 * LibAuthModule.provideSiteRefresher. Each input comes from its own provider and is resolved only
 * when get() runs, AuthApi before AuthInternalApi, and the result must be non-null.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AuthSiteRefresher through LibAuthModule.provideSiteRefresher; a new call on each get().
 */
public final class LibAuthModule_ProvideSiteRefresherFactory implements Factory<AuthSiteRefresher> {
  private final LibAuthModule module;

  /**
   * Resolved lazily, so the AuthApi binding is not read until a refresher is requested.
   */
  private final Provider<AuthApi> authProvider;

  /**
   * Resolved lazily, like authProvider.
   */
  private final Provider<AuthInternalApi> authInternalProvider;

  public LibAuthModule_ProvideSiteRefresherFactory(LibAuthModule module, Provider<AuthApi> authProvider, Provider<AuthInternalApi> authInternalProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.authInternalProvider = authInternalProvider;
  }

  @Override
  public AuthSiteRefresher get() {
    // Left-to-right evaluation calls authProvider before authInternalProvider; if either throws,
    // provideSiteRefresher does not run.
    return provideSiteRefresher(module, authProvider.get(), authInternalProvider.get());
  }

  public static LibAuthModule_ProvideSiteRefresherFactory create(LibAuthModule module, Provider<AuthApi> authProvider, Provider<AuthInternalApi> authInternalProvider) {
    // Creation only stores the references; neither provider is invoked here.
    return new LibAuthModule_ProvideSiteRefresherFactory(module, authProvider, authInternalProvider);
  }

  public static AuthSiteRefresher provideSiteRefresher(LibAuthModule instance, AuthApi auth, AuthInternalApi authInternal) {
    // A null AuthSiteRefresher from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSiteRefresher(auth, authInternal));
  }
}
