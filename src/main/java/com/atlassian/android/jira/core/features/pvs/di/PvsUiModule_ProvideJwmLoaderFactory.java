/*
 * Dagger factory that binds JwmLoader: get pulls a DefaultJwmLoader from the held provider and
 * hands it to the static provideJwmLoader, which delegates to PvsUiModule's provides method. The
 * static method serves callers that already hold a loader.
 */
package com.atlassian.android.jira.core.features.pvs.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PvsUiModule_ProvideJwmLoaderFactory implements Factory<com.atlassian.jira.jwm.theme.backgroundview.JwmLoader> {
  /**
   * Asked for a loader on each get call.
   */
  private final Provider<com.atlassian.jira.jwm.theme.backgroundview.DefaultJwmLoader> loaderProvider;

  public PvsUiModule_ProvideJwmLoaderFactory(Provider<com.atlassian.jira.jwm.theme.backgroundview.DefaultJwmLoader> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public com.atlassian.jira.jwm.theme.backgroundview.JwmLoader get() {
    return provideJwmLoader(loaderProvider.get());
  }

  /**
   * Returns a new factory each time, wrapping the given provider.
   */
  public static PvsUiModule_ProvideJwmLoaderFactory create(Provider<com.atlassian.jira.jwm.theme.backgroundview.DefaultJwmLoader> loaderProvider) {
    return new PvsUiModule_ProvideJwmLoaderFactory(loaderProvider);
  }

  public static com.atlassian.jira.jwm.theme.backgroundview.JwmLoader provideJwmLoader(com.atlassian.jira.jwm.theme.backgroundview.DefaultJwmLoader loader) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // null loader leaves this factory.
    return Preconditions.checkNotNullFromProvides(PvsUiModule.INSTANCE.provideJwmLoader(loader));
  }
}
