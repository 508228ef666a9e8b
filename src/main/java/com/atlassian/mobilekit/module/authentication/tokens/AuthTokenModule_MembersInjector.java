/*
 * Fills the oauthUseCase and analytics fields of an AuthTokenModule after it exists, taking each
 * value from its Provider. create and the constructor only store the Providers, and nothing is
 * resolved until injectMembers runs.
 */
package com.atlassian.mobilekit.module.authentication.tokens;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthTokenModule_MembersInjector implements MembersInjector<AuthTokenModule> {
  private final Provider<OAuthUseCase> oauthUseCaseProvider;

  private final Provider<AuthTokenAnalytics> analyticsProvider;

  public AuthTokenModule_MembersInjector(Provider<OAuthUseCase> oauthUseCaseProvider,
      Provider<AuthTokenAnalytics> analyticsProvider) {
    this.oauthUseCaseProvider = oauthUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AuthTokenModule> create(Provider<OAuthUseCase> oauthUseCaseProvider,
      Provider<AuthTokenAnalytics> analyticsProvider) {
    return new AuthTokenModule_MembersInjector(oauthUseCaseProvider, analyticsProvider);
  }

  /**
   * Resolves and assigns oauthUseCase, then analytics; calling it again overwrites both with
   * whatever the Providers return at that time.
   */
  @Override
  public void injectMembers(AuthTokenModule instance) {
    injectOauthUseCase(instance, oauthUseCaseProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Being public and static, it lets callers set the field without a Provider, but it needs the
   * field to be visible from this package.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModule.oauthUseCase")
  public static void injectOauthUseCase(AuthTokenModule instance, OAuthUseCase oauthUseCase) {
    instance.oauthUseCase = oauthUseCase;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModule.analytics")
  public static void injectAnalytics(AuthTokenModule instance, AuthTokenAnalytics analytics) {
    instance.analytics = analytics;
  }
}
