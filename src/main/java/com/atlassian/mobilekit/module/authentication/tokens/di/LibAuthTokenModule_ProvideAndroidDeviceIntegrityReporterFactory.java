/*
 * Dagger factory that builds an AndroidDeviceIntegrityReporter by calling the module's provide
 * method with analytics, a root checker and an integrity store taken from providers. get resolves
 * all three providers on every call and creates no cache, so each call runs the module method
 * again. The static provide method wraps the module call in checkNotNullFromProvides, which throws
 * a NullPointerException if the module returns null. create and the constructor only store the
 * module and providers.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics;
import com.atlassian.mobilekit.module.authentication.tokens.security.AndroidDeviceIntegrityReporter;
import com.atlassian.mobilekit.module.authentication.tokens.security.DeviceIntegrityStore;
import com.atlassian.mobilekit.module.authentication.tokens.security.SimpleRootChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthTokenModule_ProvideAndroidDeviceIntegrityReporterFactory implements Factory<AndroidDeviceIntegrityReporter> {
  private final LibAuthTokenModule module;

  private final Provider<AuthTokenAnalytics> analyticsProvider;

  private final Provider<SimpleRootChecker> rootCheckerProvider;

  private final Provider<DeviceIntegrityStore> storeProvider;

  public LibAuthTokenModule_ProvideAndroidDeviceIntegrityReporterFactory(LibAuthTokenModule module,
      Provider<AuthTokenAnalytics> analyticsProvider,
      Provider<SimpleRootChecker> rootCheckerProvider,
      Provider<DeviceIntegrityStore> storeProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.rootCheckerProvider = rootCheckerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public AndroidDeviceIntegrityReporter get() {
    // The providers are resolved in argument order: analytics, then root checker, then store. Any
    // exception from one of them stops the build before the module is called.
    return provideAndroidDeviceIntegrityReporter(module, analyticsProvider.get(), rootCheckerProvider.get(), storeProvider.get());
  }

  public static LibAuthTokenModule_ProvideAndroidDeviceIntegrityReporterFactory create(
      LibAuthTokenModule module, Provider<AuthTokenAnalytics> analyticsProvider,
      Provider<SimpleRootChecker> rootCheckerProvider,
      Provider<DeviceIntegrityStore> storeProvider) {
    return new LibAuthTokenModule_ProvideAndroidDeviceIntegrityReporterFactory(module, analyticsProvider, rootCheckerProvider, storeProvider);
  }

  public static AndroidDeviceIntegrityReporter provideAndroidDeviceIntegrityReporter(
      LibAuthTokenModule instance, AuthTokenAnalytics analytics, SimpleRootChecker rootChecker,
      DeviceIntegrityStore store) {
    // A null result from the module method is turned into a NullPointerException here instead of
    // being handed to the object that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidDeviceIntegrityReporter(analytics, rootChecker, store));
  }
}
