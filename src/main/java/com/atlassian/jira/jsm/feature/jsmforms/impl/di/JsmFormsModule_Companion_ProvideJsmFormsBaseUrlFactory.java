/*
 * Dagger factory for the forms base URL; each get() fetches the site provider and rebuilds the URL
 * from its current site.
 */
package com.atlassian.jira.jsm.feature.jsmforms.impl.di;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import okhttp3.HttpUrl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JsmFormsModule_Companion_ProvideJsmFormsBaseUrlFactory implements Factory<HttpUrl> {
  private final Provider<SiteProvider> siteProviderProvider;

  public JsmFormsModule_Companion_ProvideJsmFormsBaseUrlFactory(Provider<SiteProvider> siteProviderProvider) {
    this.siteProviderProvider = siteProviderProvider;
  }

  @Override
  public HttpUrl get() {
    return provideJsmFormsBaseUrl(siteProviderProvider.get());
  }

  /**
   * Stores the provider only; the site is not read until get() runs.
   */
  public static JsmFormsModule_Companion_ProvideJsmFormsBaseUrlFactory create(Provider<SiteProvider> siteProviderProvider) {
    return new JsmFormsModule_Companion_ProvideJsmFormsBaseUrlFactory(siteProviderProvider);
  }

  /**
   * Calls the companion's provides method and throws a NullPointerException rather than let a null
   * URL into the graph.
   */
  public static HttpUrl provideJsmFormsBaseUrl(SiteProvider siteProvider) {
    return Preconditions.checkNotNullFromProvides(JsmFormsModule.Companion.provideJsmFormsBaseUrl(siteProvider));
  }
}
