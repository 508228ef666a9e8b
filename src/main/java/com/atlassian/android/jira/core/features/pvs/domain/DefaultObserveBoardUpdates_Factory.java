/*
 * Supplies DefaultObserveBoardUpdates instances to Dagger, built on the local DbBoardDataSource
 * rather than on the BoardRepository used by DefaultFetchBoard.
 */
package com.atlassian.android.jira.core.features.pvs.domain;

import com.atlassian.android.jira.core.features.board.data.local.DbBoardDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultObserveBoardUpdates_Factory implements Factory<DefaultObserveBoardUpdates> {
  private final Provider<DbBoardDataSource> dataSourceProvider;

  public DefaultObserveBoardUpdates_Factory(Provider<DbBoardDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DefaultObserveBoardUpdates get() {
    return newInstance(dataSourceProvider.get());
  }

  public static DefaultObserveBoardUpdates_Factory create(
      Provider<DbBoardDataSource> dataSourceProvider) {
    return new DefaultObserveBoardUpdates_Factory(dataSourceProvider);
  }

  /**
   * get reads the data source provider and delegates here. Any change to the constructor's
   * parameters must be mirrored in this signature and in create.
   */
  public static DefaultObserveBoardUpdates newInstance(DbBoardDataSource dataSource) {
    return new DefaultObserveBoardUpdates(dataSource);
  }
}
