/*
 * Maps the AppTypeInfoProvider interface to a DefaultAppTypeInfoProvider for injection, using the
 * module's provideAppTypeInfoProvider as the adapter. get() pulls the implementation from
 * implProvider and forwards it, with the module, to the static method. A caller that already holds
 * both objects can call that method directly.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.issue.view.AppTypeInfoProvider;
import com.atlassian.android.jira.core.features.issue.view.DefaultAppTypeInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideAppTypeInfoProviderFactory
    implements Factory<AppTypeInfoProvider> {
  private final AuthenticatedModule module;

  private final Provider<DefaultAppTypeInfoProvider> implProvider;

  public AuthenticatedModule_ProvideAppTypeInfoProviderFactory(AuthenticatedModule module,
      Provider<DefaultAppTypeInfoProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AppTypeInfoProvider get() {
    return provideAppTypeInfoProvider(module, implProvider.get());
  }

  public static AuthenticatedModule_ProvideAppTypeInfoProviderFactory create(
      AuthenticatedModule module, Provider<DefaultAppTypeInfoProvider> implProvider) {
    return new AuthenticatedModule_ProvideAppTypeInfoProviderFactory(module, implProvider);
  }

  public static AppTypeInfoProvider provideAppTypeInfoProvider(AuthenticatedModule instance,
      DefaultAppTypeInfoProvider impl) {
    // A null from the module method ends in a NullPointerException here rather than reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAppTypeInfoProvider(impl));
  }
}
