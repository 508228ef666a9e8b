/*
 * Supplies the SitesAndProfileLoader binding for the graph. Each get() draws a
 * SitesAndProfileLoaderImpl from implProvider and passes it to
 * AuthAndroidModule.providesSitesAndProfileLoader through the static method of the same name; the
 * module's return value, checked for null, is the loader callers get.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader;
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoaderImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SitesAndProfileLoader through AuthAndroidModule.providesSitesAndProfileLoader; a new call on each get().
 */
public final class AuthAndroidModule_ProvidesSitesAndProfileLoaderFactory implements Factory<SitesAndProfileLoader> {
  private final AuthAndroidModule module;

  /**
   * Provider of the implementation handed to the module; consulted on every get(), with any reuse
   * decided by its own binding.
   */
  private final Provider<SitesAndProfileLoaderImpl> implProvider;

  public AuthAndroidModule_ProvidesSitesAndProfileLoaderFactory(AuthAndroidModule module, Provider<SitesAndProfileLoaderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SitesAndProfileLoader get() {
    return providesSitesAndProfileLoader(module, implProvider.get());
  }

  public static AuthAndroidModule_ProvidesSitesAndProfileLoaderFactory create(AuthAndroidModule module, Provider<SitesAndProfileLoaderImpl> implProvider) {
    return new AuthAndroidModule_ProvidesSitesAndProfileLoaderFactory(module, implProvider);
  }

  public static SitesAndProfileLoader providesSitesAndProfileLoader(AuthAndroidModule instance, SitesAndProfileLoaderImpl impl) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesSitesAndProfileLoader(impl));
  }
}
