/*
 * Exposes IncidentsRepositoryImpl as the IncidentsRepository interface. On each get call it takes
 * an implementation from the held provider and passes it through IncidentsDataModule.INSTANCE. A
 * null result from the module is rejected with a NullPointerException.
 */
package com.atlassian.android.jira.core.incidents;

import com.atlassian.android.jira.core.incidents.data.IncidentsRepository;
import com.atlassian.android.jira.core.incidents.data.IncidentsRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentsDataModule_ProvideIncidentsRepository$base_prodReleaseFactory implements Factory<IncidentsRepository> {
  /**
   * Source of the concrete repository; it is read on every get call.
   */
  private final Provider<IncidentsRepositoryImpl> instanceProvider;

  public IncidentsDataModule_ProvideIncidentsRepository$base_prodReleaseFactory(
      Provider<IncidentsRepositoryImpl> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public IncidentsRepository get() {
    // No caching here, so reuse of the repository depends only on what instanceProvider returns.
    return provideIncidentsRepository$base_prodRelease(instanceProvider.get());
  }

  public static IncidentsDataModule_ProvideIncidentsRepository$base_prodReleaseFactory create(
      Provider<IncidentsRepositoryImpl> instanceProvider) {
    return new IncidentsDataModule_ProvideIncidentsRepository$base_prodReleaseFactory(instanceProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException.
   */
  public static IncidentsRepository provideIncidentsRepository$base_prodRelease(
      IncidentsRepositoryImpl instance) {
    return Preconditions.checkNotNullFromProvides(IncidentsDataModule.INSTANCE.provideIncidentsRepository$base_prodRelease(instance));
  }
}
