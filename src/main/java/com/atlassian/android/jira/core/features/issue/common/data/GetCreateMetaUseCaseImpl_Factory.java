/*
 * Builds GetCreateMetaUseCaseImpl objects for Dagger from four dependencies: the issue provider,
 * the request-type UI transformer, the request-type repository and the field-details repository.
 * The four providers are stored at construction and held in final fields. Each get() pulls one
 * value from every provider and passes them on to newInstance, which calls the use case
 * constructor. Because newInstance uses new, each get() yields a fresh use case.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypeRepository;
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypeUiTransformer;
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCreateMetaUseCaseImpl_Factory implements Factory<GetCreateMetaUseCaseImpl> {
  /**
   * Despite its name, this field is the Provider of IssueProvider, not the IssueProvider itself;
   * get() resolves it.
   */
  private final Provider<IssueProvider> issueProvider;

  private final Provider<RequestTypeUiTransformer> requestTypeUiTransformerProvider;

  private final Provider<RequestTypeRepository> requestTypeRepositoryProvider;

  private final Provider<FieldDetailsRepository> fieldDetailsRepositoryProvider;

  public GetCreateMetaUseCaseImpl_Factory(Provider<IssueProvider> issueProvider,
      Provider<RequestTypeUiTransformer> requestTypeUiTransformerProvider,
      Provider<RequestTypeRepository> requestTypeRepositoryProvider,
      Provider<FieldDetailsRepository> fieldDetailsRepositoryProvider) {
    this.issueProvider = issueProvider;
    this.requestTypeUiTransformerProvider = requestTypeUiTransformerProvider;
    this.requestTypeRepositoryProvider = requestTypeRepositoryProvider;
    this.fieldDetailsRepositoryProvider = fieldDetailsRepositoryProvider;
  }

  @Override
  public GetCreateMetaUseCaseImpl get() {
    // Each call resolves all four providers in constructor order: issue provider, transformer,
    // request-type repository, field-details repository. Reordering the arguments here would break
    // type matching with newInstance.
    return newInstance(issueProvider.get(), requestTypeUiTransformerProvider.get(), requestTypeRepositoryProvider.get(), fieldDetailsRepositoryProvider.get());
  }

  public static GetCreateMetaUseCaseImpl_Factory create(Provider<IssueProvider> issueProvider,
      Provider<RequestTypeUiTransformer> requestTypeUiTransformerProvider,
      Provider<RequestTypeRepository> requestTypeRepositoryProvider,
      Provider<FieldDetailsRepository> fieldDetailsRepositoryProvider) {
    return new GetCreateMetaUseCaseImpl_Factory(issueProvider, requestTypeUiTransformerProvider, requestTypeRepositoryProvider, fieldDetailsRepositoryProvider);
  }

  /**
   * Lets callers such as tests build the use case straight from ready objects without wrapping
   * them in providers.
   */
  public static GetCreateMetaUseCaseImpl newInstance(IssueProvider issueProvider,
      RequestTypeUiTransformer requestTypeUiTransformer, RequestTypeRepository requestTypeRepository,
      FieldDetailsRepository fieldDetailsRepository) {
    return new GetCreateMetaUseCaseImpl(issueProvider, requestTypeUiTransformer, requestTypeRepository, fieldDetailsRepository);
  }
}
