/*
 * Exposes NetworkDao as NetworkDebuggerRepository. Each get takes a dao from its provider and
 * returns it unchanged through the companion, so the records NetworkDebugger makes land in the
 * dbDebuggerNetwork table through the dao's queries.
 */
package com.atlassian.jira.feature.debugger.impl.di;

import com.atlassian.jira.feature.debugger.impl.network.data.NetworkDao;
import com.atlassian.jira.feature.debugger.impl.network.domain.NetworkDebuggerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebuggerServiceModule_Companion_ProvideNetworkRepositoryFactory implements Factory<NetworkDebuggerRepository> {
  private final Provider<NetworkDao> networkDaoProvider;

  public DebuggerServiceModule_Companion_ProvideNetworkRepositoryFactory(Provider<NetworkDao> networkDaoProvider) {
    this.networkDaoProvider = networkDaoProvider;
  }

  @Override
  public NetworkDebuggerRepository get() {
    // Each get gives a new dao, because the provider is asked again every time.
    return provideNetworkRepository(networkDaoProvider.get());
  }

  public static DebuggerServiceModule_Companion_ProvideNetworkRepositoryFactory create(Provider<NetworkDao> networkDaoProvider) {
    return new DebuggerServiceModule_Companion_ProvideNetworkRepositoryFactory(networkDaoProvider);
  }

  public static NetworkDebuggerRepository provideNetworkRepository(NetworkDao networkDao) {
    // A null here throws instead of reaching NetworkDebugger.
    return Preconditions.checkNotNullFromProvides(DebuggerServiceModule.Companion.provideNetworkRepository(networkDao));
  }
}
