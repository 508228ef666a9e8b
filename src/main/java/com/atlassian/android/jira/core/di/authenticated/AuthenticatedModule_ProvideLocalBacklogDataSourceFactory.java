/*
 * Supplies the LocalBacklogDataSource binding by passing a DbBacklogTransformer and the
 * AuthenticatedRoomDatabase, each from its own provider, to
 * AuthenticatedModule.provideLocalBacklogDataSource. get() resolves both dependencies on every
 * call. The static helper then calls the module and null-checks what it returns.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase;
import com.atlassian.android.jira.core.features.backlog.data.local.DbBacklogTransformer;
import com.atlassian.android.jira.core.features.backlog.data.local.LocalBacklogDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideLocalBacklogDataSourceFactory implements Factory<LocalBacklogDataSource> {
  private final AuthenticatedModule module;

  private final Provider<DbBacklogTransformer> transformerProvider;

  /**
   * The database provider is only stored here; this factory asks it for the database when get()
   * runs, not when it is constructed.
   */
  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public AuthenticatedModule_ProvideLocalBacklogDataSourceFactory(AuthenticatedModule module,
      Provider<DbBacklogTransformer> transformerProvider,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.transformerProvider = transformerProvider;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public LocalBacklogDataSource get() {
    // The transformer is obtained before the database, matching the (transformer, database) order
    // of the module method.
    return provideLocalBacklogDataSource(module, transformerProvider.get(), authenticatedRoomDatabaseProvider.get());
  }

  public static AuthenticatedModule_ProvideLocalBacklogDataSourceFactory create(
      AuthenticatedModule module, Provider<DbBacklogTransformer> transformerProvider,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new AuthenticatedModule_ProvideLocalBacklogDataSourceFactory(module, transformerProvider, authenticatedRoomDatabaseProvider);
  }

  public static LocalBacklogDataSource provideLocalBacklogDataSource(AuthenticatedModule instance,
      DbBacklogTransformer transformer, AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // If the module method returns null, this throws NullPointerException instead of handing a
    // null data source to its users.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalBacklogDataSource(transformer, authenticatedRoomDatabase));
  }
}
