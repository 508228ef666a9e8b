/*
 * Exposes RemoteIncidentsDataSourceImpl as the RemoteIncidentsDataSource interface. Each get call
 * reads an implementation from the held provider and routes it through
 * IncidentsDataModule.INSTANCE. A null result from the module is rejected with a
 * NullPointerException.
 */
package com.atlassian.android.jira.core.incidents;

import com.atlassian.android.jira.core.incidents.data.remote.RemoteIncidentsDataSource;
import com.atlassian.android.jira.core.incidents.data.remote.RemoteIncidentsDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentsDataModule_ProvideRemoteIncidents$base_prodReleaseFactory implements Factory<RemoteIncidentsDataSource> {
  /**
   * Source of the concrete remote data source; it is read on every get call.
   */
  private final Provider<RemoteIncidentsDataSourceImpl> instanceProvider;

  public IncidentsDataModule_ProvideRemoteIncidents$base_prodReleaseFactory(
      Provider<RemoteIncidentsDataSourceImpl> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public RemoteIncidentsDataSource get() {
    // No caching here, so reuse of the remote source is decided by instanceProvider.
    return provideRemoteIncidents$base_prodRelease(instanceProvider.get());
  }

  public static IncidentsDataModule_ProvideRemoteIncidents$base_prodReleaseFactory create(
      Provider<RemoteIncidentsDataSourceImpl> instanceProvider) {
    return new IncidentsDataModule_ProvideRemoteIncidents$base_prodReleaseFactory(instanceProvider);
  }

  public static RemoteIncidentsDataSource provideRemoteIncidents$base_prodRelease(
      RemoteIncidentsDataSourceImpl instance) {
    // A null from the module method becomes a NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(IncidentsDataModule.INSTANCE.provideRemoteIncidents$base_prodRelease(instance));
  }
}
