/*
 * Builds a DbBoardDataSource from five dependencies: a BoardDao, a KeyValueDao, a
 * DateTimeProvider, an RxJava 1 Scheduler and a DbBoardTransformer. get() resolves each from its
 * provider and passes them, with the module, to provideDbBoardDataSource, whose return value must
 * not be null. Nothing is resolved or cached when the factory is built; every get() call fetches
 * all five again.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;
import com.atlassian.android.jira.core.features.board.data.local.BoardDao;
import com.atlassian.android.jira.core.features.board.data.local.DbBoardDataSource;
import com.atlassian.android.jira.core.features.board.data.local.DbBoardTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class AuthenticatedModule_ProvideDbBoardDataSourceFactory
    implements Factory<DbBoardDataSource> {
  private final AuthenticatedModule module;

  private final Provider<BoardDao> boardDaoProvider;

  /**
   * The field is named keyValueStoreProvider but supplies a KeyValueDao; it feeds the
   * keyValueStore parameter of the static method.
   */
  private final Provider<KeyValueDao> keyValueStoreProvider;

  /**
   * Unlike the other fields, this one lacks the Provider suffix, but it is still a Provider and is
   * resolved on each get() call.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<DbBoardTransformer> dbBoardTransformerProvider;

  public AuthenticatedModule_ProvideDbBoardDataSourceFactory(AuthenticatedModule module,
      Provider<BoardDao> boardDaoProvider, Provider<KeyValueDao> keyValueStoreProvider,
      Provider<DateTimeProvider> dateTimeProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<DbBoardTransformer> dbBoardTransformerProvider) {
    this.module = module;
    this.boardDaoProvider = boardDaoProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.dbBoardTransformerProvider = dbBoardTransformerProvider;
  }

  @Override
  public DbBoardDataSource get() {
    // Arguments are evaluated left to right, so the DAO is resolved first and the transformer
    // last; if one provider throws, the later ones are not called.
    return provideDbBoardDataSource(module, boardDaoProvider.get(), keyValueStoreProvider.get(), dateTimeProvider.get(), ioSchedulerProvider.get(), dbBoardTransformerProvider.get());
  }

  public static AuthenticatedModule_ProvideDbBoardDataSourceFactory create(
      AuthenticatedModule module, Provider<BoardDao> boardDaoProvider,
      Provider<KeyValueDao> keyValueStoreProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<DbBoardTransformer> dbBoardTransformerProvider) {
    return new AuthenticatedModule_ProvideDbBoardDataSourceFactory(module, boardDaoProvider, keyValueStoreProvider, dateTimeProvider, ioSchedulerProvider, dbBoardTransformerProvider);
  }

  public static DbBoardDataSource provideDbBoardDataSource(AuthenticatedModule instance,
      BoardDao boardDao, KeyValueDao keyValueStore, DateTimeProvider dateTimeProvider,
      Scheduler ioScheduler, DbBoardTransformer dbBoardTransformer) {
    return Preconditions.checkNotNullFromProvides(instance.provideDbBoardDataSource(boardDao, keyValueStore, dateTimeProvider, ioScheduler, dbBoardTransformer));
  }
}
