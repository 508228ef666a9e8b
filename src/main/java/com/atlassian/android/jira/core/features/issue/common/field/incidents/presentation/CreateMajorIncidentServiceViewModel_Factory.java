/*
 * Creates CreateMajorIncidentServiceViewModel objects for Dagger from a provider of
 * GetCreateMajorIncidentServiceUseCase. get pulls a use case from the provider when it is called
 * and forwards it to newInstance, which calls the constructor. create builds a new factory around
 * the provider each time, with no shared instance.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation;

import com.atlassian.android.jira.core.features.issue.common.field.incidents.domain.GetCreateMajorIncidentServiceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateMajorIncidentServiceViewModel_Factory implements Factory<CreateMajorIncidentServiceViewModel> {
  private final Provider<GetCreateMajorIncidentServiceUseCase> useCaseProvider;

  public CreateMajorIncidentServiceViewModel_Factory(
      Provider<GetCreateMajorIncidentServiceUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CreateMajorIncidentServiceViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static CreateMajorIncidentServiceViewModel_Factory create(
      Provider<GetCreateMajorIncidentServiceUseCase> useCaseProvider) {
    return new CreateMajorIncidentServiceViewModel_Factory(useCaseProvider);
  }

  /**
   * Skips the provider for callers that already hold a use case and want a view model built
   * directly.
   */
  public static CreateMajorIncidentServiceViewModel newInstance(
      GetCreateMajorIncidentServiceUseCase useCase) {
    return new CreateMajorIncidentServiceViewModel(useCase);
  }
}
