/*
 * Supplies the AppLockProvider binding through AppLockProviderModule.provideLockDownMonitor. That
 * method receives the Application, a LocalAuthModuleApi, AppPrefs, a DispatcherProvider and a
 * DevicePolicyApi. The LocalAuthModuleApi and DispatcherProvider inputs have the same types as the
 * outputs of the two other AppLockProviderModule factories in this package.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.app.Application;

import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi;
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppLockProviderModule_ProvideLockDownMonitorFactory implements Factory<AppLockProvider> {
  private final AppLockProviderModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<LocalAuthModuleApi> localAuthProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  /**
   * The name is dispatcherProvider but the field holds a Provider<DispatcherProvider>, so get()
   * returns the DispatcherProvider object, not a dispatcher.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  public AppLockProviderModule_ProvideLockDownMonitorFactory(AppLockProviderModule module,
      Provider<Application> applicationProvider, Provider<LocalAuthModuleApi> localAuthProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.localAuthProvider = localAuthProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  @Override
  public AppLockProvider get() {
    // Arguments resolve left to right: the Application first, then local auth, app prefs,
    // dispatchers and device policy. Every call repeats all five lookups and the module call.
    return provideLockDownMonitor(module, applicationProvider.get(), localAuthProvider.get(), appPrefsProvider.get(), dispatcherProvider.get(), devicePolicyApiProvider.get());
  }

  public static AppLockProviderModule_ProvideLockDownMonitorFactory create(
      AppLockProviderModule module, Provider<Application> applicationProvider,
      Provider<LocalAuthModuleApi> localAuthProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new AppLockProviderModule_ProvideLockDownMonitorFactory(module, applicationProvider, localAuthProvider, appPrefsProvider, dispatcherProvider, devicePolicyApiProvider);
  }

  /**
   * The binding is keyed by the return type, AppLockProvider, not by the method name
   * provideLockDownMonitor.
   */
  public static AppLockProvider provideLockDownMonitor(AppLockProviderModule instance,
      Application application, LocalAuthModuleApi localAuth, AppPrefs appPrefs,
      DispatcherProvider dispatcherProvider, DevicePolicyApi devicePolicyApi) {
    // checkNotNullFromProvides turns a null AppLockProvider from the module into a
    // NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideLockDownMonitor(application, localAuth, appPrefs, dispatcherProvider, devicePolicyApi));
  }
}
