/*
 * Creates the ConnectedToInternetLiveData, an observable value, by passing an Android
 * ConnectivityManager from its provider to the module's provideConnectedToInternetLiveData.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import android.net.ConnectivityManager;

import com.atlassian.android.jira.core.common.internal.data.remote.connectivity.ConnectedToInternetLiveData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideConnectedToInternetLiveDataFactory implements Factory<ConnectedToInternetLiveData> {
  private final BaseApplicationModule module;

  /**
   * The module also offers provideConnectivityManager, which builds one from the Application. That
   * is one binding this provider may resolve to.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public BaseApplicationModule_ProvideConnectedToInternetLiveDataFactory(
      BaseApplicationModule module, Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public ConnectedToInternetLiveData get() {
    return provideConnectedToInternetLiveData(module, connectivityManagerProvider.get());
  }

  public static BaseApplicationModule_ProvideConnectedToInternetLiveDataFactory create(
      BaseApplicationModule module, Provider<ConnectivityManager> connectivityManagerProvider) {
    return new BaseApplicationModule_ProvideConnectedToInternetLiveDataFactory(module, connectivityManagerProvider);
  }

  public static ConnectedToInternetLiveData provideConnectedToInternetLiveData(
      BaseApplicationModule instance, ConnectivityManager connectivityManager) {
    // A null LiveData turns into a NullPointerException. The factory does not cache the result, so
    // whether observers share one LiveData depends on scoping outside this class.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectedToInternetLiveData(connectivityManager));
  }
}
