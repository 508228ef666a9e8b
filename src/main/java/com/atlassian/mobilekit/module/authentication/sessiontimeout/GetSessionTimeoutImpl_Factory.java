/*
 * Dagger factory that builds GetSessionTimeoutImpl around another GetSessionTimeout, taken from
 * its provider on each get(). The impl thus depends on the very interface it implements. Which
 * implementation that provider supplies is set by the graph's binding, not by this factory.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a GetSessionTimeoutImpl from its dependencies; a new one on each call.
 */
public final class GetSessionTimeoutImpl_Factory implements Factory<GetSessionTimeoutImpl> {
  private final Provider<GetSessionTimeout> getDefaultSessionTimeoutProvider;

  public GetSessionTimeoutImpl_Factory(Provider<GetSessionTimeout> getDefaultSessionTimeoutProvider) {
    this.getDefaultSessionTimeoutProvider = getDefaultSessionTimeoutProvider;
  }

  @Override
  public GetSessionTimeoutImpl get() {
    // The wrapped instance is fetched on each call, so every new impl gets whatever the provider
    // returns at that moment.
    return newInstance(getDefaultSessionTimeoutProvider.get());
  }

  public static GetSessionTimeoutImpl_Factory create(Provider<GetSessionTimeout> getDefaultSessionTimeoutProvider) {
    return new GetSessionTimeoutImpl_Factory(getDefaultSessionTimeoutProvider);
  }

  public static GetSessionTimeoutImpl newInstance(GetSessionTimeout getDefaultSessionTimeout) {
    return new GetSessionTimeoutImpl(getDefaultSessionTimeout);
  }
}
