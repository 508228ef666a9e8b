/*
 * Dagger factory for GetJsmFormDownloadUrlUseCaseImpl; each get() resolves the forms base URL and
 * builds a new use case around it.
 */
package com.atlassian.jira.jsm.feature.jsmforms.impl.domain;

import okhttp3.HttpUrl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetJsmFormDownloadUrlUseCaseImpl_Factory implements Factory<GetJsmFormDownloadUrlUseCaseImpl> {
  /**
   * Supplies the same named base URL that the forms API client is built on.
   */
  private final Provider<HttpUrl> baseUrlProvider;

  public GetJsmFormDownloadUrlUseCaseImpl_Factory(Provider<HttpUrl> baseUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public GetJsmFormDownloadUrlUseCaseImpl get() {
    return newInstance(baseUrlProvider.get());
  }

  public static GetJsmFormDownloadUrlUseCaseImpl_Factory create(Provider<HttpUrl> baseUrlProvider) {
    return new GetJsmFormDownloadUrlUseCaseImpl_Factory(baseUrlProvider);
  }

  public static GetJsmFormDownloadUrlUseCaseImpl newInstance(HttpUrl baseUrl) {
    return new GetJsmFormDownloadUrlUseCaseImpl(baseUrl);
  }
}
