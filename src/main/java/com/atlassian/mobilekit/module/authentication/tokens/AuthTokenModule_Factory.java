/*
 * Constructs AuthTokenModule from eight dependencies: the Android context, token configuration,
 * device policy, OAuth use case, analytics, app trust API, email comparator and scope expansion.
 * An instance of this factory holds only providers. get() resolves all eight and hands them to
 * newInstance, which calls the AuthTokenModule constructor. Nothing is cached here, so each get()
 * yields a new module. In DaggerLibAuthTokenDiComponent this factory is read only through the
 * DoubleCheck-cached AuthTokenModuleApi provider, so that component builds at most one module.
 */
package com.atlassian.mobilekit.module.authentication.tokens;

import android.content.Context;

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.ExpandScope;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase;
import com.atlassian.mobilekit.module.authentication.utils.EmailAddressComparator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthTokenModule_Factory implements Factory<AuthTokenModule> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthTokenConfig> authTokenConfigProvider;

  private final Provider<DevicePolicyApi> devicePolicyProvider;

  private final Provider<OAuthUseCase> oauthUseCaseProvider;

  private final Provider<AuthAnalytics> analyticsProvider;

  private final Provider<AppTrustModuleApi> appTrustModuleApiProvider;

  private final Provider<EmailAddressComparator> emailAddressComparatorProvider;

  private final Provider<ExpandScope> expandScopeProvider;

  public AuthTokenModule_Factory(Provider<Context> contextProvider,
      Provider<AuthTokenConfig> authTokenConfigProvider,
      Provider<DevicePolicyApi> devicePolicyProvider,
      Provider<OAuthUseCase> oauthUseCaseProvider, Provider<AuthAnalytics> analyticsProvider,
      Provider<AppTrustModuleApi> appTrustModuleApiProvider,
      Provider<EmailAddressComparator> emailAddressComparatorProvider,
      Provider<ExpandScope> expandScopeProvider) {
    this.contextProvider = contextProvider;
    this.authTokenConfigProvider = authTokenConfigProvider;
    this.devicePolicyProvider = devicePolicyProvider;
    this.oauthUseCaseProvider = oauthUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.appTrustModuleApiProvider = appTrustModuleApiProvider;
    this.emailAddressComparatorProvider = emailAddressComparatorProvider;
    this.expandScopeProvider = expandScopeProvider;
  }

  @Override
  public AuthTokenModule get() {
    // All eight providers are called on every get(), in the constructor's parameter order.
    // Upstream some of them are cached per component, such as app trust, while others, such as the
    // OAuth use case, build a new object each time.
    return newInstance(contextProvider.get(), authTokenConfigProvider.get(), devicePolicyProvider.get(), oauthUseCaseProvider.get(), analyticsProvider.get(), appTrustModuleApiProvider.get(), emailAddressComparatorProvider.get(), expandScopeProvider.get());
  }

  /**
   * This is the static entry the component uses. It only stores the providers, so creating the
   * factory resolves nothing and cannot fail on a missing dependency.
   */
  public static AuthTokenModule_Factory create(Provider<Context> contextProvider,
      Provider<AuthTokenConfig> authTokenConfigProvider,
      Provider<DevicePolicyApi> devicePolicyProvider,
      Provider<OAuthUseCase> oauthUseCaseProvider, Provider<AuthAnalytics> analyticsProvider,
      Provider<AppTrustModuleApi> appTrustModuleApiProvider,
      Provider<EmailAddressComparator> emailAddressComparatorProvider,
      Provider<ExpandScope> expandScopeProvider) {
    return new AuthTokenModule_Factory(contextProvider, authTokenConfigProvider, devicePolicyProvider, oauthUseCaseProvider, analyticsProvider, appTrustModuleApiProvider, emailAddressComparatorProvider, expandScopeProvider);
  }

  /**
   * Lets a caller build the module from ready values, bypassing the providers entirely. The
   * argument order matches the AuthTokenModule constructor exactly.
   */
  public static AuthTokenModule newInstance(Context context, AuthTokenConfig authTokenConfig,
      DevicePolicyApi devicePolicyApi, OAuthUseCase oauthUseCase, AuthAnalytics analytics,
      AppTrustModuleApi appTrustModuleApi, EmailAddressComparator emailAddressComparator,
      ExpandScope expandScope) {
    return new AuthTokenModule(context, authTokenConfig, devicePolicyApi, oauthUseCase, analytics, appTrustModuleApi, emailAddressComparator, expandScope);
  }
}
