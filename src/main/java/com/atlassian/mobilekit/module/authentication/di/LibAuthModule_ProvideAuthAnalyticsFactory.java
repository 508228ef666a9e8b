/*
 * Delegates to LibAuthModule.provideAuthAnalytics each time an AuthAnalytics is needed, through a
 * static method that can also be called with the module directly. checkNotNullFromProvides rejects
 * a null return with a NullPointerException.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AuthAnalytics through LibAuthModule.provideAuthAnalytics; a new call on each get().
 */
public final class LibAuthModule_ProvideAuthAnalyticsFactory implements Factory<AuthAnalytics> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideAuthAnalyticsFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public AuthAnalytics get() {
    return provideAuthAnalytics(module);
  }

  public static LibAuthModule_ProvideAuthAnalyticsFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideAuthAnalyticsFactory(module);
  }

  public static AuthAnalytics provideAuthAnalytics(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthAnalytics());
  }
}
