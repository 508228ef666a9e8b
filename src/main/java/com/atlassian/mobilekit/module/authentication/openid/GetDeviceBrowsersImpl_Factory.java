/*
 * Dagger Factory for GetDeviceBrowsersImpl. get pulls a BrowserFinder from the provider stored at
 * construction and hands it to newInstance, which only calls the constructor.
 */
package com.atlassian.mobilekit.module.authentication.openid;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a GetDeviceBrowsersImpl from its dependencies; a new one on each call.
 */
public final class GetDeviceBrowsersImpl_Factory implements Factory<GetDeviceBrowsersImpl> {
  private final Provider<BrowserFinder> browserFinderProvider;

  public GetDeviceBrowsersImpl_Factory(Provider<BrowserFinder> browserFinderProvider) {
    this.browserFinderProvider = browserFinderProvider;
  }

  @Override
  public GetDeviceBrowsersImpl get() {
    return newInstance(browserFinderProvider.get());
  }

  public static GetDeviceBrowsersImpl_Factory create(Provider<BrowserFinder> browserFinderProvider) {
    return new GetDeviceBrowsersImpl_Factory(browserFinderProvider);
  }

  /**
   * Builds one straight from a BrowserFinder, with no provider involved.
   */
  public static GetDeviceBrowsersImpl newInstance(BrowserFinder browserFinder) {
    return new GetDeviceBrowsersImpl(browserFinder);
  }
}
