/*
 * Computes the HttpUrl base address for Dagger by passing a BaseUrlBuilder and an Account to
 * NetworkModule.baseUrl. It holds only the module and the two providers. Each get() resolves the
 * builder, then the account, and calls the module method again with them.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class NetworkModule_BaseUrlFactory implements Factory<HttpUrl> {
  private final NetworkModule module;

  private final Provider<BaseUrlBuilder> baseUrlBuilderProvider;

  private final Provider<Account> accountProvider;

  public NetworkModule_BaseUrlFactory(NetworkModule module,
      Provider<BaseUrlBuilder> baseUrlBuilderProvider, Provider<Account> accountProvider) {
    this.module = module;
    this.baseUrlBuilderProvider = baseUrlBuilderProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public HttpUrl get() {
    // The builder provider is asked before the account provider. If it throws, the account is not
    // requested and the module method does not run.
    return baseUrl(module, baseUrlBuilderProvider.get(), accountProvider.get());
  }

  public static NetworkModule_BaseUrlFactory create(NetworkModule module,
      Provider<BaseUrlBuilder> baseUrlBuilderProvider, Provider<Account> accountProvider) {
    return new NetworkModule_BaseUrlFactory(module, baseUrlBuilderProvider, accountProvider);
  }

  /**
   * If the module returns a null HttpUrl, checkNotNullFromProvides throws a NullPointerException,
   * so callers receive either a non-null URL or an exception.
   */
  public static HttpUrl baseUrl(NetworkModule instance, BaseUrlBuilder baseUrlBuilder,
      Account account) {
    return Preconditions.checkNotNullFromProvides(instance.baseUrl(baseUrlBuilder, account));
  }
}
