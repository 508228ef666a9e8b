/*
 * Returns an AuthSiteRefresher built by the module's provideAuthSiteRefresher from an
 * AuthSitesRefresherImpl. Here the module method is named provide rather than bind, but the flow
 * matches the bind factories: resolve the implementation in get(), pass it on, and check the
 * result for null.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.AuthSitesRefresherImpl;
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AuthSiteRefresher through AuthAndroidModule.provideAuthSiteRefresher; a new call on each get().
 */
public final class AuthAndroidModule_ProvideAuthSiteRefresherFactory implements Factory<AuthSiteRefresher> {
  private final AuthAndroidModule module;

  /**
   * Resolved only when get() runs.
   */
  private final Provider<AuthSitesRefresherImpl> implProvider;

  public AuthAndroidModule_ProvideAuthSiteRefresherFactory(AuthAndroidModule module, Provider<AuthSitesRefresherImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AuthSiteRefresher get() {
    return provideAuthSiteRefresher(module, implProvider.get());
  }

  public static AuthAndroidModule_ProvideAuthSiteRefresherFactory create(AuthAndroidModule module, Provider<AuthSitesRefresherImpl> implProvider) {
    return new AuthAndroidModule_ProvideAuthSiteRefresherFactory(module, implProvider);
  }

  public static AuthSiteRefresher provideAuthSiteRefresher(AuthAndroidModule instance, AuthSitesRefresherImpl impl) {
    // Throws a NullPointerException if the module returns null for the given refresher.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthSiteRefresher(impl));
  }
}
