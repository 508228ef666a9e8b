package com.atlassian.android.jira.core.features.board.data;

import com.atlassian.android.jira.core.features.board.data.local.DbBoardDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DefaultBoardCommonsRepository_Factory implements Factory<DefaultBoardCommonsRepository> {
  private final Provider<DbBoardDataSource> dbBoardsDataSourceProvider;

  private DefaultBoardCommonsRepository_Factory(
      Provider<DbBoardDataSource> dbBoardsDataSourceProvider) {
    this.dbBoardsDataSourceProvider = dbBoardsDataSourceProvider;
  }

  @Override
  public DefaultBoardCommonsRepository get() {
    return newInstance(dbBoardsDataSourceProvider.get());
  }

  public static DefaultBoardCommonsRepository_Factory create(
      Provider<DbBoardDataSource> dbBoardsDataSourceProvider) {
    return new DefaultBoardCommonsRepository_Factory(dbBoardsDataSourceProvider);
  }

  public static DefaultBoardCommonsRepository newInstance(DbBoardDataSource dbBoardsDataSource) {
    return new DefaultBoardCommonsRepository(dbBoardsDataSource);
  }
}
