/*
 * Builds a GetPushDeviceNameUseCaseImpl by asking its provider for a LocalPushDeviceNameDataSource
 * on each get(). No instance is cached here, so every get() makes a new use case. create() gives a
 * new factory per call, and newInstance builds one straight from a data source.
 */
package com.atlassian.jira.feature.push.notification.impl.registration.domain;

import com.atlassian.jira.feature.push.notification.impl.registration.data.local.LocalPushDeviceNameDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPushDeviceNameUseCaseImpl_Factory implements Factory<GetPushDeviceNameUseCaseImpl> {
  private final Provider<LocalPushDeviceNameDataSource> localPushDeviceNameDataSourceProvider;

  public GetPushDeviceNameUseCaseImpl_Factory(
      Provider<LocalPushDeviceNameDataSource> localPushDeviceNameDataSourceProvider) {
    this.localPushDeviceNameDataSourceProvider = localPushDeviceNameDataSourceProvider;
  }

  @Override
  public GetPushDeviceNameUseCaseImpl get() {
    // No null check happens here; a null data source fails at the Kotlin constructor's own
    // non-null parameter check.
    return newInstance(localPushDeviceNameDataSourceProvider.get());
  }

  public static GetPushDeviceNameUseCaseImpl_Factory create(
      Provider<LocalPushDeviceNameDataSource> localPushDeviceNameDataSourceProvider) {
    return new GetPushDeviceNameUseCaseImpl_Factory(localPushDeviceNameDataSourceProvider);
  }

  public static GetPushDeviceNameUseCaseImpl newInstance(
      LocalPushDeviceNameDataSource localPushDeviceNameDataSource) {
    return new GetPushDeviceNameUseCaseImpl(localPushDeviceNameDataSource);
  }
}
