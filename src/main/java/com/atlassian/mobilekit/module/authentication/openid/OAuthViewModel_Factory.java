/*
 * Dagger Factory for OAuthViewModel. It holds eight providers, and get reads each one once and
 * passes the values to newInstance, which calls the view model constructor in the same order. The
 * view model's dependencies all arrive this way: the repository, the token config, the device
 * policy and compliance modules, MDM info, a Context and the browser lookup. The factory keeps no
 * instance of its own.
 */
package com.atlassian.mobilekit.module.authentication.openid;

import android.content.Context;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig;
import com.atlassian.mobilekit.module.authentication.utils.MDMInfo;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a OAuthViewModel from its dependencies; a new one on each call.
 */
public final class OAuthViewModel_Factory implements Factory<OAuthViewModel> {
  private final Provider<AuthTokenConfig> tokenConfigProvider;

  /**
   * The repository comes from whatever binding supplies OAuthRepository, read anew on each get;
   * the factory holds no repository itself.
   */
  private final Provider<OAuthRepository> repoProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<DevicePolicyApi> devicePolicyProvider;

  private final Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider;

  private final Provider<MDMInfo> mdmInfoProvider;

  /**
   * Which Context this is, application or activity, is decided by whoever binds this provider, not
   * here.
   */
  private final Provider<Context> contextProvider;

  /**
   * This provider is typed by the GetDeviceBrowsers fun interface, so any implementation can be
   * bound here, such as GetDeviceBrowsersImpl or a lambda.
   */
  private final Provider<GetDeviceBrowsers> getDeviceBrowsersProvider;

  public OAuthViewModel_Factory(Provider<AuthTokenConfig> tokenConfigProvider, Provider<OAuthRepository> repoProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<DevicePolicyApi> devicePolicyProvider, Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider, Provider<MDMInfo> mdmInfoProvider, Provider<Context> contextProvider, Provider<GetDeviceBrowsers> getDeviceBrowsersProvider) {
    this.tokenConfigProvider = tokenConfigProvider;
    this.repoProvider = repoProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.devicePolicyProvider = devicePolicyProvider;
    this.deviceComplianceModuleApiProvider = deviceComplianceModuleApiProvider;
    this.mdmInfoProvider = mdmInfoProvider;
    this.contextProvider = contextProvider;
    this.getDeviceBrowsersProvider = getDeviceBrowsersProvider;
  }

  @Override
  public OAuthViewModel get() {
    return newInstance(tokenConfigProvider.get(), repoProvider.get(), authAnalyticsProvider.get(), devicePolicyProvider.get(), deviceComplianceModuleApiProvider.get(), mdmInfoProvider.get(), contextProvider.get(), getDeviceBrowsersProvider.get());
  }

  public static OAuthViewModel_Factory create(Provider<AuthTokenConfig> tokenConfigProvider, Provider<OAuthRepository> repoProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<DevicePolicyApi> devicePolicyProvider, Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider, Provider<MDMInfo> mdmInfoProvider, Provider<Context> contextProvider, Provider<GetDeviceBrowsers> getDeviceBrowsersProvider) {
    return new OAuthViewModel_Factory(tokenConfigProvider, repoProvider, authAnalyticsProvider, devicePolicyProvider, deviceComplianceModuleApiProvider, mdmInfoProvider, contextProvider, getDeviceBrowsersProvider);
  }

  /**
   * Builds the view model straight from values, with no providers read.
   */
  public static OAuthViewModel newInstance(AuthTokenConfig tokenConfig, OAuthRepository repo, AuthAnalytics authAnalytics, DevicePolicyApi devicePolicy, DeviceComplianceModuleApi deviceComplianceModuleApi, MDMInfo mdmInfo, Context context, GetDeviceBrowsers getDeviceBrowsers) {
    return new OAuthViewModel(tokenConfig, repo, authAnalytics, devicePolicy, deviceComplianceModuleApi, mdmInfo, context, getDeviceBrowsers);
  }
}
