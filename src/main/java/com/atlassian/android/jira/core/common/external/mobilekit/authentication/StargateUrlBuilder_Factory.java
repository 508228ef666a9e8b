/*
 * Provides StargateUrlBuilder objects built around a GlobalSiteProvider taken from a Dagger
 * provider. get fetches the site provider and builds a new builder on each call, and create
 * returns a factory bound to a given provider.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StargateUrlBuilder_Factory implements Factory<StargateUrlBuilder> {
  /**
   * This field is the Dagger Provider wrapping GlobalSiteProvider, not the site provider itself.
   */
  private final Provider<GlobalSiteProvider> globalSiteProvider;

  public StargateUrlBuilder_Factory(Provider<GlobalSiteProvider> globalSiteProvider) {
    this.globalSiteProvider = globalSiteProvider;
  }

  @Override
  public StargateUrlBuilder get() {
    return newInstance(globalSiteProvider.get());
  }

  public static StargateUrlBuilder_Factory create(Provider<GlobalSiteProvider> globalSiteProvider) {
    return new StargateUrlBuilder_Factory(globalSiteProvider);
  }

  public static StargateUrlBuilder newInstance(GlobalSiteProvider globalSiteProvider) {
    return new StargateUrlBuilder(globalSiteProvider);
  }
}
