/*
 * Supplies an ExpandScope to Dagger. It takes an ExpandScopesImpl from its provider, hands it to
 * LibAuthTokenModule.INSTANCE.provideExpandScope and returns that method's result.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.ExpandScope;
import com.atlassian.mobilekit.module.authentication.ExpandScopesImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthTokenModule_ProvideExpandScopeFactory implements Factory<ExpandScope> {
  private final Provider<ExpandScopesImpl> implProvider;

  public LibAuthTokenModule_ProvideExpandScopeFactory(Provider<ExpandScopesImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public ExpandScope get() {
    return provideExpandScope(implProvider.get());
  }

  public static LibAuthTokenModule_ProvideExpandScopeFactory create(
      Provider<ExpandScopesImpl> implProvider) {
    return new LibAuthTokenModule_ProvideExpandScopeFactory(implProvider);
  }

  public static ExpandScope provideExpandScope(ExpandScopesImpl impl) {
    // A null from the module method becomes a NullPointerException here instead of being passed on
    // as the ExpandScope.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideExpandScope(impl));
  }
}
