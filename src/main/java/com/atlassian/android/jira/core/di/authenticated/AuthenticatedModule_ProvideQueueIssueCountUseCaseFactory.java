/*
 * Builds the queue issue count use case from two project data sources, one remote and one local.
 * get() resolves both from their providers and passes them to the module, whose result is checked
 * for null before being returned. The module method receives the sources in remote-then-local
 * order, matching the order of the constructor and create parameters.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.project.data.local.LocalProjectDataSource;
import com.atlassian.android.jira.core.features.project.data.remote.RemoteProjectDataSource;
import com.atlassian.android.jira.core.features.project.domain.GetQueueIssueCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideQueueIssueCountUseCaseFactory implements Factory<GetQueueIssueCountUseCase> {
  private final AuthenticatedModule module;

  private final Provider<RemoteProjectDataSource> remoteProjectDataSourceProvider;

  private final Provider<LocalProjectDataSource> localProjectDataSourceProvider;

  public AuthenticatedModule_ProvideQueueIssueCountUseCaseFactory(AuthenticatedModule module,
      Provider<RemoteProjectDataSource> remoteProjectDataSourceProvider,
      Provider<LocalProjectDataSource> localProjectDataSourceProvider) {
    this.module = module;
    this.remoteProjectDataSourceProvider = remoteProjectDataSourceProvider;
    this.localProjectDataSourceProvider = localProjectDataSourceProvider;
  }

  @Override
  public GetQueueIssueCountUseCase get() {
    // Java evaluates arguments left to right, so the remote provider is queried before the local
    // one; if the remote provider throws, the local provider is never asked.
    return provideQueueIssueCountUseCase(module, remoteProjectDataSourceProvider.get(), localProjectDataSourceProvider.get());
  }

  public static AuthenticatedModule_ProvideQueueIssueCountUseCaseFactory create(
      AuthenticatedModule module,
      Provider<RemoteProjectDataSource> remoteProjectDataSourceProvider,
      Provider<LocalProjectDataSource> localProjectDataSourceProvider) {
    return new AuthenticatedModule_ProvideQueueIssueCountUseCaseFactory(module, remoteProjectDataSourceProvider, localProjectDataSourceProvider);
  }

  public static GetQueueIssueCountUseCase provideQueueIssueCountUseCase(AuthenticatedModule module,
      RemoteProjectDataSource remoteProjectDataSource,
      LocalProjectDataSource localProjectDataSource) {
    // Both sources go straight to the module; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideQueueIssueCountUseCase(remoteProjectDataSource, localProjectDataSource));
  }
}
