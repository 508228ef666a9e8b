/*
 * Builds ClipDataBuilder instances for Dagger by taking a SiteProvider and a DevicePolicyApi from
 * their providers and passing them to the ClipDataBuilder constructor. create only stores the two
 * providers, get resolves both on each call, and newInstance is the static path for callers that
 * already hold both values.
 */
package com.atlassian.android.jira.core.features.board.draganddrop;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClipDataBuilder_Factory implements Factory<ClipDataBuilder> {
  private final Provider<SiteProvider> siteProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  public ClipDataBuilder_Factory(Provider<SiteProvider> siteProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.siteProvider = siteProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  @Override
  public ClipDataBuilder get() {
    // Both providers are queried again on every call, so whether two builders share a SiteProvider
    // or DevicePolicyApi depends only on how those bindings are scoped.
    return newInstance(siteProvider.get(), devicePolicyApiProvider.get());
  }

  public static ClipDataBuilder_Factory create(Provider<SiteProvider> siteProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new ClipDataBuilder_Factory(siteProvider, devicePolicyApiProvider);
  }

  public static ClipDataBuilder newInstance(SiteProvider siteProvider,
      DevicePolicyApi devicePolicyApi) {
    return new ClipDataBuilder(siteProvider, devicePolicyApi);
  }
}
