/*
 * Dagger factory that keeps one provider per AuthDataStore constructor argument. Each get asks
 * every provider for a fresh value and hands them, in order, to newInstance, so nothing is cached
 * here. create only wires the four providers into a factory. newInstance builds the store from
 * values that are already at hand, with no providers involved.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage;

import android.content.Context;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings;
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a AuthDataStore from its dependencies; a new one on each call.
 */
public final class AuthDataStore_Factory implements Factory<AuthDataStore> {
  /**
   * The other three providers follow the same pattern; each is read only when get runs, not when
   * the factory is made.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthInternalSettings> authInternalSettingsProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<FileStoreFactory> fileStoreFactoryProvider;

  public AuthDataStore_Factory(Provider<Context> contextProvider, Provider<AuthInternalSettings> authInternalSettingsProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<FileStoreFactory> fileStoreFactoryProvider) {
    this.contextProvider = contextProvider;
    this.authInternalSettingsProvider = authInternalSettingsProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.fileStoreFactoryProvider = fileStoreFactoryProvider;
  }

  @Override
  public AuthDataStore get() {
    // The four providers are called in constructor order; a provider that throws stops the build
    // and the exception reaches the caller of get.
    return newInstance(contextProvider.get(), authInternalSettingsProvider.get(), authAnalyticsProvider.get(), fileStoreFactoryProvider.get());
  }

  public static AuthDataStore_Factory create(Provider<Context> contextProvider, Provider<AuthInternalSettings> authInternalSettingsProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<FileStoreFactory> fileStoreFactoryProvider) {
    return new AuthDataStore_Factory(contextProvider, authInternalSettingsProvider, authAnalyticsProvider, fileStoreFactoryProvider);
  }

  /**
   * The arguments go straight to AuthDataStore's constructor in this order, so get must pass them
   * in the same order.
   */
  public static AuthDataStore newInstance(Context context, AuthInternalSettings authInternalSettings, AuthAnalytics authAnalytics, FileStoreFactory fileStoreFactory) {
    return new AuthDataStore(context, authInternalSettings, authAnalytics, fileStoreFactory);
  }
}
