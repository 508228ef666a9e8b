/*
 * Exposes RequestTypeRemoteDataSourceImpl as RequestTypeRemoteDataSource through
 * IssueModule.provideRequestTypeRemoteDataSource. get() resolves the implementation from
 * implProvider at request time and hands it to the module; the result is the
 * RequestTypeRemoteDataSource that the repository factory for request types receives through its
 * own Provider.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.RequestTypeRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.RequestTypeRemoteDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideRequestTypeRemoteDataSourceFactory implements Factory<RequestTypeRemoteDataSource> {
  private final IssueModule module;

  /**
   * Stays unresolved until get() so the implementation is built only when needed.
   */
  private final Provider<RequestTypeRemoteDataSourceImpl> implProvider;

  public IssueModule_ProvideRequestTypeRemoteDataSourceFactory(IssueModule module,
      Provider<RequestTypeRemoteDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RequestTypeRemoteDataSource get() {
    // Each invocation repeats the lookup and module call; instance sharing depends on
    // implProvider.
    return provideRequestTypeRemoteDataSource(module, implProvider.get());
  }

  public static IssueModule_ProvideRequestTypeRemoteDataSourceFactory create(IssueModule module,
      Provider<RequestTypeRemoteDataSourceImpl> implProvider) {
    return new IssueModule_ProvideRequestTypeRemoteDataSourceFactory(module, implProvider);
  }

  public static RequestTypeRemoteDataSource provideRequestTypeRemoteDataSource(IssueModule instance,
      RequestTypeRemoteDataSourceImpl impl) {
    // Throws NullPointerException if the module method produces null.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestTypeRemoteDataSource(impl));
  }
}
