/*
 * Dagger factory that builds a SimpleRootChecker from the module's provide method and the provided
 * Android Context. Each get call resolves the context and invokes the module once more.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;

import com.atlassian.mobilekit.module.authentication.tokens.security.SimpleRootChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthTokenModule_ProvideSimpleRootCheckerFactory implements Factory<SimpleRootChecker> {
  private final LibAuthTokenModule module;

  private final Provider<Context> contextProvider;

  public LibAuthTokenModule_ProvideSimpleRootCheckerFactory(LibAuthTokenModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SimpleRootChecker get() {
    return provideSimpleRootChecker(module, contextProvider.get());
  }

  public static LibAuthTokenModule_ProvideSimpleRootCheckerFactory create(
      LibAuthTokenModule module, Provider<Context> contextProvider) {
    return new LibAuthTokenModule_ProvideSimpleRootCheckerFactory(module, contextProvider);
  }

  public static SimpleRootChecker provideSimpleRootChecker(LibAuthTokenModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // root checker never reaches the reporter factory.
    return Preconditions.checkNotNullFromProvides(instance.provideSimpleRootChecker(context));
  }
}
