/*
 * Builds GetPushRegistrationIdUseCaseImpl from four providers: the registration repository, the
 * base URL builder, the token provider and the registration analytics. The constructor keeps all
 * four. get() reads each one at call time and passes them, in constructor order, to newInstance,
 * so every get() yields a new use case. create() returns a fresh factory, and newInstance builds
 * one directly from plain values.
 */
package com.atlassian.jira.feature.push.notification.impl.registration.domain;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder;
import com.atlassian.android.jira.core.peripheral.push.registration.PushRegistrationAnalytics;
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository;
import com.atlassian.android.jira.core.peripheral.push.registration.token.TokenProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPushRegistrationIdUseCaseImpl_Factory implements Factory<GetPushRegistrationIdUseCaseImpl> {
  private final Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider;

  private final Provider<BaseUrlBuilder> urlBuilderProvider;

  /**
   * This field is the Provider that yields a TokenProvider, despite carrying the TokenProvider's
   * own name; tokenProvider.get() returns the TokenProvider object, not a token.
   */
  private final Provider<TokenProvider> tokenProvider;

  private final Provider<PushRegistrationAnalytics> analyticsProvider;

  public GetPushRegistrationIdUseCaseImpl_Factory(
      Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider,
      Provider<BaseUrlBuilder> urlBuilderProvider, Provider<TokenProvider> tokenProvider,
      Provider<PushRegistrationAnalytics> analyticsProvider) {
    this.pushRegistrationRepositoryProvider = pushRegistrationRepositoryProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.tokenProvider = tokenProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetPushRegistrationIdUseCaseImpl get() {
    // The four arguments keep the constructor's order; all have distinct types, so a swap here
    // fails to compile.
    return newInstance(pushRegistrationRepositoryProvider.get(), urlBuilderProvider.get(), tokenProvider.get(), analyticsProvider.get());
  }

  public static GetPushRegistrationIdUseCaseImpl_Factory create(
      Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider,
      Provider<BaseUrlBuilder> urlBuilderProvider, Provider<TokenProvider> tokenProvider,
      Provider<PushRegistrationAnalytics> analyticsProvider) {
    return new GetPushRegistrationIdUseCaseImpl_Factory(pushRegistrationRepositoryProvider, urlBuilderProvider, tokenProvider, analyticsProvider);
  }

  public static GetPushRegistrationIdUseCaseImpl newInstance(
      DbPushRegistrationRepository pushRegistrationRepository, BaseUrlBuilder urlBuilder,
      TokenProvider tokenProvider, PushRegistrationAnalytics analytics) {
    return new GetPushRegistrationIdUseCaseImpl(pushRegistrationRepository, urlBuilder, tokenProvider, analytics);
  }
}
