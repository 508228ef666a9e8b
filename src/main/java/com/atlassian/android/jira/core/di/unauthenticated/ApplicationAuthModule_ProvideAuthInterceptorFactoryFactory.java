/*
 * Binds AuthInterceptorFactory by passing a Provider of MkAuthInterceptorFactory to
 * ApplicationAuthModule.provideAuthInterceptorFactory. This is the only factory here that never
 * calls get() on its dependency.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthInterceptorFactory;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.MkAuthInterceptorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationAuthModule_ProvideAuthInterceptorFactoryFactory implements Factory<AuthInterceptorFactory> {
  private final ApplicationAuthModule module;

  private final Provider<MkAuthInterceptorFactory> mkAuthInterceptorFactoryProvider;

  public ApplicationAuthModule_ProvideAuthInterceptorFactoryFactory(ApplicationAuthModule module,
      Provider<MkAuthInterceptorFactory> mkAuthInterceptorFactoryProvider) {
    this.module = module;
    this.mkAuthInterceptorFactoryProvider = mkAuthInterceptorFactoryProvider;
  }

  @Override
  public AuthInterceptorFactory get() {
    // The provider itself is forwarded, not its value, so resolving MkAuthInterceptorFactory is
    // left to the module method. That method may defer the lookup, repeat it or skip it, and
    // building this binding does not by itself create an MkAuthInterceptorFactory.
    return provideAuthInterceptorFactory(module, mkAuthInterceptorFactoryProvider);
  }

  public static ApplicationAuthModule_ProvideAuthInterceptorFactoryFactory create(
      ApplicationAuthModule module,
      Provider<MkAuthInterceptorFactory> mkAuthInterceptorFactoryProvider) {
    return new ApplicationAuthModule_ProvideAuthInterceptorFactoryFactory(module, mkAuthInterceptorFactoryProvider);
  }

  public static AuthInterceptorFactory provideAuthInterceptorFactory(
      ApplicationAuthModule instance,
      Provider<MkAuthInterceptorFactory> mkAuthInterceptorFactoryProvider) {
    // Only the returned AuthInterceptorFactory is null-checked; the provider that is passed in is
    // not.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInterceptorFactory(mkAuthInterceptorFactoryProvider));
  }
}
