/*
 * Builds a RequestTypeRepository on top of a RequestTypeRemoteDataSource by passing it to
 * IssueModule.provideRequestTypeRepository. The data source arrives through
 * requestTypeClientProvider, so this factory depends on the interface rather than a concrete
 * implementation and resolves it only inside get().
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypeRepository;
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.RequestTypeRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideRequestTypeRepositoryFactory implements Factory<RequestTypeRepository> {
  private final IssueModule module;

  /**
   * Typed to the RequestTypeRemoteDataSource interface, so whatever binding supplies that
   * interface is what the repository receives.
   */
  private final Provider<RequestTypeRemoteDataSource> requestTypeClientProvider;

  public IssueModule_ProvideRequestTypeRepositoryFactory(IssueModule module,
      Provider<RequestTypeRemoteDataSource> requestTypeClientProvider) {
    this.module = module;
    this.requestTypeClientProvider = requestTypeClientProvider;
  }

  @Override
  public RequestTypeRepository get() {
    // The data source is resolved first and then the module is called; both happen again on every
    // call.
    return provideRequestTypeRepository(module, requestTypeClientProvider.get());
  }

  public static IssueModule_ProvideRequestTypeRepositoryFactory create(IssueModule module,
      Provider<RequestTypeRemoteDataSource> requestTypeClientProvider) {
    return new IssueModule_ProvideRequestTypeRepositoryFactory(module, requestTypeClientProvider);
  }

  public static RequestTypeRepository provideRequestTypeRepository(IssueModule instance,
      RequestTypeRemoteDataSource requestTypeClient) {
    // A null repository from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestTypeRepository(requestTypeClient));
  }
}
