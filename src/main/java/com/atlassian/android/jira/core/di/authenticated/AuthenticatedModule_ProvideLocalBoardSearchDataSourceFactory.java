/*
 * Supplies the local board search data source to the dependency graph by asking a provider for the
 * implementation on every get() call and handing it to the module's provides method. The module
 * decides which object is returned. This class keeps no result of its own, so any reuse of one
 * instance comes from the provider or the module.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.board.data.local.LocalBoardSearchDataSource;
import com.atlassian.android.jira.core.features.board.data.local.LocalBoardSearchDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideLocalBoardSearchDataSourceFactory implements Factory<LocalBoardSearchDataSource> {
  private final AuthenticatedModule module;

  private final Provider<LocalBoardSearchDataSourceImpl> implProvider;

  public AuthenticatedModule_ProvideLocalBoardSearchDataSourceFactory(AuthenticatedModule module,
      Provider<LocalBoardSearchDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LocalBoardSearchDataSource get() {
    // The implementation is resolved first, so a failure in its provider stops the call before the
    // module method runs.
    return provideLocalBoardSearchDataSource(module, implProvider.get());
  }

  public static AuthenticatedModule_ProvideLocalBoardSearchDataSourceFactory create(
      AuthenticatedModule module, Provider<LocalBoardSearchDataSourceImpl> implProvider) {
    return new AuthenticatedModule_ProvideLocalBoardSearchDataSourceFactory(module, implProvider);
  }

  public static LocalBoardSearchDataSource provideLocalBoardSearchDataSource(
      AuthenticatedModule instance, LocalBoardSearchDataSourceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalBoardSearchDataSource(impl));
  }
}
