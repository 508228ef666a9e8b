/*
 * Supplies an AuthenticationHelperRetriever by calling
 * UnauthenticatedModule.provideAuthenticationHelper$impl_release, which takes no arguments. The
 * factory holds only the module, so get() is a direct call into it followed by a null check.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.jira.infrastructure.account.AuthenticationHelperRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnauthenticatedModule_ProvideAuthenticationHelper$impl_releaseFactory implements Factory<AuthenticationHelperRetriever> {
  private final UnauthenticatedModule module;

  public UnauthenticatedModule_ProvideAuthenticationHelper$impl_releaseFactory(
      UnauthenticatedModule module) {
    this.module = module;
  }

  @Override
  public AuthenticationHelperRetriever get() {
    return provideAuthenticationHelper$impl_release(module);
  }

  public static UnauthenticatedModule_ProvideAuthenticationHelper$impl_releaseFactory create(
      UnauthenticatedModule module) {
    return new UnauthenticatedModule_ProvideAuthenticationHelper$impl_releaseFactory(module);
  }

  public static AuthenticationHelperRetriever provideAuthenticationHelper$impl_release(
      UnauthenticatedModule instance) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationHelper$impl_release());
  }
}
