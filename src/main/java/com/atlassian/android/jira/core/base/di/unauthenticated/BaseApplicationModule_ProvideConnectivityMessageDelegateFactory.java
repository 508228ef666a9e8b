/*
 * Assembles a ConnectivityMessageDelegate from two inputs, the ConnectedToInternetLiveData and a
 * MessageDelegate, by handing both to the module's provideConnectivityMessageDelegate. The module
 * builds that LiveData in provideConnectedToInternetLiveData from a ConnectivityManager, which
 * provideConnectivityManager makes from the Application. When those bindings are wired together,
 * this factory is the last step of a three-step chain.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import com.atlassian.android.jira.core.common.internal.data.remote.connectivity.ConnectedToInternetLiveData;
import com.atlassian.android.jira.core.common.internal.data.remote.connectivity.ConnectivityMessageDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideConnectivityMessageDelegateFactory implements Factory<ConnectivityMessageDelegate> {
  private final BaseApplicationModule module;

  /**
   * Resolved first in get(), before the message delegate.
   */
  private final Provider<ConnectedToInternetLiveData> connectedToInternetLiveDataProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  public BaseApplicationModule_ProvideConnectivityMessageDelegateFactory(
      BaseApplicationModule module,
      Provider<ConnectedToInternetLiveData> connectedToInternetLiveDataProvider,
      Provider<MessageDelegate> messageDelegateProvider) {
    this.module = module;
    this.connectedToInternetLiveDataProvider = connectedToInternetLiveDataProvider;
    this.messageDelegateProvider = messageDelegateProvider;
  }

  @Override
  public ConnectivityMessageDelegate get() {
    // Arguments are evaluated left to right, so the LiveData provider runs before the
    // MessageDelegate provider. An exception from either one prevents the module call.
    return provideConnectivityMessageDelegate(module, connectedToInternetLiveDataProvider.get(), messageDelegateProvider.get());
  }

  public static BaseApplicationModule_ProvideConnectivityMessageDelegateFactory create(
      BaseApplicationModule module,
      Provider<ConnectedToInternetLiveData> connectedToInternetLiveDataProvider,
      Provider<MessageDelegate> messageDelegateProvider) {
    return new BaseApplicationModule_ProvideConnectivityMessageDelegateFactory(module, connectedToInternetLiveDataProvider, messageDelegateProvider);
  }

  public static ConnectivityMessageDelegate provideConnectivityMessageDelegate(
      BaseApplicationModule instance, ConnectedToInternetLiveData connectedToInternetLiveData,
      MessageDelegate messageDelegate) {
    // A null from the module becomes a NullPointerException, so the delegate injected downstream
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityMessageDelegate(connectedToInternetLiveData, messageDelegate));
  }
}
