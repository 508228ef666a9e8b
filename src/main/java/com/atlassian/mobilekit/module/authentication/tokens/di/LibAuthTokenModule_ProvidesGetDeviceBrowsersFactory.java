/*
 * Exposes GetDeviceBrowsersImpl as the GetDeviceBrowsers interface: get() takes an implementation
 * from its provider, hands it to providesGetDeviceBrowsers and returns the checked result.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.openid.GetDeviceBrowsers;
import com.atlassian.mobilekit.module.authentication.openid.GetDeviceBrowsersImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GetDeviceBrowsers through LibAuthTokenModule.providesGetDeviceBrowsers; a new call on each get().
 */
public final class LibAuthTokenModule_ProvidesGetDeviceBrowsersFactory implements Factory<GetDeviceBrowsers> {
  /**
   * Resolved only at get(), so creating the factory builds no implementation.
   */
  private final Provider<GetDeviceBrowsersImpl> implProvider;

  public LibAuthTokenModule_ProvidesGetDeviceBrowsersFactory(Provider<GetDeviceBrowsersImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public GetDeviceBrowsers get() {
    // A new provider lookup per call; sharing depends on the provider's scope.
    return providesGetDeviceBrowsers(implProvider.get());
  }

  public static LibAuthTokenModule_ProvidesGetDeviceBrowsersFactory create(Provider<GetDeviceBrowsersImpl> implProvider) {
    return new LibAuthTokenModule_ProvidesGetDeviceBrowsersFactory(implProvider);
  }

  public static GetDeviceBrowsers providesGetDeviceBrowsers(GetDeviceBrowsersImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.providesGetDeviceBrowsers(impl));
  }
}
