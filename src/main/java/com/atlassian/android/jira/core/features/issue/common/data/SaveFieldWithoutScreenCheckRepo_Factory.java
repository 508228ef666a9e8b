/*
 * Builds SaveFieldWithoutScreenCheckRepo objects for Dagger by wrapping a data source taken from a
 * single provider. That data source type lives in the same package, so it needs no import.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveFieldWithoutScreenCheckRepo_Factory implements Factory<SaveFieldWithoutScreenCheckRepo> {
  private final Provider<SaveFieldWithoutScreenCheckDataSource> dataSourceProvider;

  public SaveFieldWithoutScreenCheckRepo_Factory(
      Provider<SaveFieldWithoutScreenCheckDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SaveFieldWithoutScreenCheckRepo get() {
    // Each call returns a new repository around the data source resolved for that call.
    return newInstance(dataSourceProvider.get());
  }

  public static SaveFieldWithoutScreenCheckRepo_Factory create(
      Provider<SaveFieldWithoutScreenCheckDataSource> dataSourceProvider) {
    return new SaveFieldWithoutScreenCheckRepo_Factory(dataSourceProvider);
  }

  public static SaveFieldWithoutScreenCheckRepo newInstance(
      SaveFieldWithoutScreenCheckDataSource dataSource) {
    return new SaveFieldWithoutScreenCheckRepo(dataSource);
  }
}
