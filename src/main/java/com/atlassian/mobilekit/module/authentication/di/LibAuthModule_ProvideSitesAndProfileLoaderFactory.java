/*
 * Builds a SitesAndProfileLoader from an AuthInternalApi and a NoSiteWarningAnalytics by passing
 * both to LibAuthModule.provideSitesAndProfileLoader. The two providers are resolved only inside
 * get(), the internal API first and the analytics second, and the module's result passes a
 * non-null check before it is returned.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics;
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SitesAndProfileLoader through LibAuthModule.provideSitesAndProfileLoader; a new call on each get().
 */
public final class LibAuthModule_ProvideSitesAndProfileLoaderFactory implements Factory<SitesAndProfileLoader> {
  private final LibAuthModule module;

  /**
   * Kept as a Provider so the AuthInternalApi is obtained per get() call, not when the factory is
   * built.
   */
  private final Provider<AuthInternalApi> authInternalProvider;

  /**
   * Resolved lazily, like authInternalProvider; the loader receives whatever analytics object this
   * provider yields when get() runs.
   */
  private final Provider<NoSiteWarningAnalytics> noSitesSiteWarningAnalyticsProvider;

  public LibAuthModule_ProvideSitesAndProfileLoaderFactory(LibAuthModule module, Provider<AuthInternalApi> authInternalProvider, Provider<NoSiteWarningAnalytics> noSitesSiteWarningAnalyticsProvider) {
    this.module = module;
    this.authInternalProvider = authInternalProvider;
    this.noSitesSiteWarningAnalyticsProvider = noSitesSiteWarningAnalyticsProvider;
  }

  @Override
  public SitesAndProfileLoader get() {
    // Java evaluates arguments left to right, so authInternalProvider runs before
    // noSitesSiteWarningAnalyticsProvider; if either throws, the module method is never called and
    // no loader is produced.
    return provideSitesAndProfileLoader(module, authInternalProvider.get(), noSitesSiteWarningAnalyticsProvider.get());
  }

  public static LibAuthModule_ProvideSitesAndProfileLoaderFactory create(LibAuthModule module, Provider<AuthInternalApi> authInternalProvider, Provider<NoSiteWarningAnalytics> noSitesSiteWarningAnalyticsProvider) {
    // Creation invokes neither provider, so building the factory does not touch its dependencies.
    return new LibAuthModule_ProvideSitesAndProfileLoaderFactory(module, authInternalProvider, noSitesSiteWarningAnalyticsProvider);
  }

  public static SitesAndProfileLoader provideSitesAndProfileLoader(LibAuthModule instance, AuthInternalApi authInternal, NoSiteWarningAnalytics noSitesSiteWarningAnalytics) {
    // A null SitesAndProfileLoader from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSitesAndProfileLoader(authInternal, noSitesSiteWarningAnalytics));
  }
}
