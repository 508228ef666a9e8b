/*
 * Builds DevInfoAuthorizationUrlHelper from a SiteProvider that is wrapped in a Dagger Provider,
 * so the lookup waits until get runs.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevInfoAuthorizationUrlHelper_Factory implements Factory<DevInfoAuthorizationUrlHelper> {
  /**
   * This field holds the Provider wrapper, not a SiteProvider itself; get unwraps it.
   */
  private final Provider<SiteProvider> siteProvider;

  public DevInfoAuthorizationUrlHelper_Factory(Provider<SiteProvider> siteProvider) {
    this.siteProvider = siteProvider;
  }

  /**
   * Each call unwraps the provider and returns a new helper around the SiteProvider it gives back.
   */
  @Override
  public DevInfoAuthorizationUrlHelper get() {
    return newInstance(siteProvider.get());
  }

  public static DevInfoAuthorizationUrlHelper_Factory create(Provider<SiteProvider> siteProvider) {
    return new DevInfoAuthorizationUrlHelper_Factory(siteProvider);
  }

  public static DevInfoAuthorizationUrlHelper newInstance(SiteProvider siteProvider) {
    return new DevInfoAuthorizationUrlHelper(siteProvider);
  }
}
