/*
 * Dagger factory that builds a SaveFieldWithoutScreenCheckRemoteDataSource around a
 * SaveFieldWithoutScreenCheckApi. create wraps the API provider in a new factory each time it is
 * called. get() resolves the provider and forwards the result to newInstance, which calls the
 * constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveFieldWithoutScreenCheckRemoteDataSource_Factory implements Factory<SaveFieldWithoutScreenCheckRemoteDataSource> {
  /**
   * Resolved on every get() call, so each data source receives whatever the provider returns at
   * that moment. Whether that object is shared or new depends on how the provider is bound.
   */
  private final Provider<SaveFieldWithoutScreenCheckApi> saveFieldWithoutScreenCheckApiProvider;

  public SaveFieldWithoutScreenCheckRemoteDataSource_Factory(
      Provider<SaveFieldWithoutScreenCheckApi> saveFieldWithoutScreenCheckApiProvider) {
    this.saveFieldWithoutScreenCheckApiProvider = saveFieldWithoutScreenCheckApiProvider;
  }

  /**
   * Returns a new data source on each call. This factory keeps no cached instance.
   */
  @Override
  public SaveFieldWithoutScreenCheckRemoteDataSource get() {
    return newInstance(saveFieldWithoutScreenCheckApiProvider.get());
  }

  public static SaveFieldWithoutScreenCheckRemoteDataSource_Factory create(
      Provider<SaveFieldWithoutScreenCheckApi> saveFieldWithoutScreenCheckApiProvider) {
    return new SaveFieldWithoutScreenCheckRemoteDataSource_Factory(saveFieldWithoutScreenCheckApiProvider);
  }

  public static SaveFieldWithoutScreenCheckRemoteDataSource newInstance(
      SaveFieldWithoutScreenCheckApi saveFieldWithoutScreenCheckApi) {
    return new SaveFieldWithoutScreenCheckRemoteDataSource(saveFieldWithoutScreenCheckApi);
  }
}
