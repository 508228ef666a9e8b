/*
 * Builds an AcceptLanguageInterceptor around an AppLocaleUseCase taken from the held provider,
 * exposing the result through Dagger's Factory interface and a direct newInstance path.
 */
package com.atlassian.android.jira.core.common.internal.data.remote.interceptor;

import com.atlassian.jira.feature.settings.AppLocaleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptLanguageInterceptor_Factory implements Factory<AcceptLanguageInterceptor> {
  private final Provider<AppLocaleUseCase> localeUseCaseProvider;

  public AcceptLanguageInterceptor_Factory(Provider<AppLocaleUseCase> localeUseCaseProvider) {
    this.localeUseCaseProvider = localeUseCaseProvider;
  }

  @Override
  public AcceptLanguageInterceptor get() {
    // The locale use case is fetched from its provider on each call, so every get yields a new
    // interceptor wired to whatever instance that provider returns at that moment.
    return newInstance(localeUseCaseProvider.get());
  }

  public static AcceptLanguageInterceptor_Factory create(
      Provider<AppLocaleUseCase> localeUseCaseProvider) {
    return new AcceptLanguageInterceptor_Factory(localeUseCaseProvider);
  }

  public static AcceptLanguageInterceptor newInstance(AppLocaleUseCase localeUseCase) {
    return new AcceptLanguageInterceptor(localeUseCase);
  }
}
