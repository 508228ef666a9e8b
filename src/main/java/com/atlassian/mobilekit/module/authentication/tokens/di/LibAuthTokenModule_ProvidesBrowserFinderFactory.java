/*
 * Builds a BrowserFinder from a Context: get() resolves the Context through its provider, passes
 * it to providesBrowserFinder on the module object and rejects a null result.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;
import com.atlassian.mobilekit.module.authentication.openid.BrowserFinder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies BrowserFinder through LibAuthTokenModule.providesBrowserFinder; a new call on each get().
 */
public final class LibAuthTokenModule_ProvidesBrowserFinderFactory implements Factory<BrowserFinder> {
  /**
   * Resolved at each get(), so the Context is not fetched when the factory is created.
   */
  private final Provider<Context> contextProvider;

  public LibAuthTokenModule_ProvidesBrowserFinderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BrowserFinder get() {
    return providesBrowserFinder(contextProvider.get());
  }

  public static LibAuthTokenModule_ProvidesBrowserFinderFactory create(Provider<Context> contextProvider) {
    return new LibAuthTokenModule_ProvidesBrowserFinderFactory(contextProvider);
  }

  public static BrowserFinder providesBrowserFinder(Context context) {
    // Static path for a Context already in hand, with the same null check.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.providesBrowserFinder(context));
  }
}
