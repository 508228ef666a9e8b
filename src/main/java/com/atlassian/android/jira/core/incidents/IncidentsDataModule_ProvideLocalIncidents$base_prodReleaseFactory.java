/*
 * Exposes LocalIncidentsDataSourceImpl as the LocalIncidentsDataSource interface. Each get call
 * reads an implementation from the held provider and passes it through
 * IncidentsDataModule.INSTANCE. A null result from the module is rejected with a
 * NullPointerException.
 */
package com.atlassian.android.jira.core.incidents;

import com.atlassian.android.jira.core.incidents.data.local.LocalIncidentsDataSource;
import com.atlassian.android.jira.core.incidents.data.local.LocalIncidentsDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentsDataModule_ProvideLocalIncidents$base_prodReleaseFactory implements Factory<LocalIncidentsDataSource> {
  /**
   * Source of the concrete local data source; it is queried on every get call.
   */
  private final Provider<LocalIncidentsDataSourceImpl> instanceProvider;

  public IncidentsDataModule_ProvideLocalIncidents$base_prodReleaseFactory(
      Provider<LocalIncidentsDataSourceImpl> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public LocalIncidentsDataSource get() {
    // Caches nothing, so whether the same data source comes back depends on instanceProvider.
    return provideLocalIncidents$base_prodRelease(instanceProvider.get());
  }

  public static IncidentsDataModule_ProvideLocalIncidents$base_prodReleaseFactory create(
      Provider<LocalIncidentsDataSourceImpl> instanceProvider) {
    return new IncidentsDataModule_ProvideLocalIncidents$base_prodReleaseFactory(instanceProvider);
  }

  public static LocalIncidentsDataSource provideLocalIncidents$base_prodRelease(
      LocalIncidentsDataSourceImpl instance) {
    // A null from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(IncidentsDataModule.INSTANCE.provideLocalIncidents$base_prodRelease(instance));
  }
}
