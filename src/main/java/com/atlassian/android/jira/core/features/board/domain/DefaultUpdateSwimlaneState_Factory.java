/*
 * Builds DefaultUpdateSwimlaneState for injection from a DbBoardDataSource in the package's local
 * data layer, resolved on each get() and passed to newInstance.
 */
package com.atlassian.android.jira.core.features.board.domain;

import com.atlassian.android.jira.core.features.board.data.local.DbBoardDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUpdateSwimlaneState_Factory implements Factory<DefaultUpdateSwimlaneState> {
  /**
   * Provider for the database-backed board data source; the field name differs from the
   * constructor parameter name but refers to the same dependency.
   */
  private final Provider<DbBoardDataSource> dbBoardsDataProvider;

  public DefaultUpdateSwimlaneState_Factory(Provider<DbBoardDataSource> dbBoardsDataProvider) {
    this.dbBoardsDataProvider = dbBoardsDataProvider;
  }

  @Override
  public DefaultUpdateSwimlaneState get() {
    // Creates a fresh DefaultUpdateSwimlaneState each call, with no caching in the factory.
    return newInstance(dbBoardsDataProvider.get());
  }

  public static DefaultUpdateSwimlaneState_Factory create(
      Provider<DbBoardDataSource> dbBoardsDataProvider) {
    return new DefaultUpdateSwimlaneState_Factory(dbBoardsDataProvider);
  }

  public static DefaultUpdateSwimlaneState newInstance(DbBoardDataSource dbBoardsData) {
    return new DefaultUpdateSwimlaneState(dbBoardsData);
  }
}
