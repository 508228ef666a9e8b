/*
 * Builds CreateMajorIncidentViewModel objects for Dagger from three providers: one for the
 * meta-fetch use case, one for the create use case and one for the analytics tracker. Each get
 * reads all three providers in that order and passes the results by position to newInstance, which
 * forwards them unchanged to the view model constructor. The constructor, create and newInstance
 * all take their arguments in that same order. Adding, removing or reordering a dependency
 * therefore means changing the fields, these argument lists and get together.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.issue.common.field.incidents.domain.CreateMajorIncidentUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.incidents.domain.GetCreateMajorIncidentMetaUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateMajorIncidentViewModel_Factory implements Factory<CreateMajorIncidentViewModel> {
  private final Provider<GetCreateMajorIncidentMetaUseCase> getCreateMajorIncidentMetaUseCaseProvider;

  private final Provider<CreateMajorIncidentUseCase> createMajorIncidentUseCaseProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  public CreateMajorIncidentViewModel_Factory(
      Provider<GetCreateMajorIncidentMetaUseCase> getCreateMajorIncidentMetaUseCaseProvider,
      Provider<CreateMajorIncidentUseCase> createMajorIncidentUseCaseProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.getCreateMajorIncidentMetaUseCaseProvider = getCreateMajorIncidentMetaUseCaseProvider;
    this.createMajorIncidentUseCaseProvider = createMajorIncidentUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CreateMajorIncidentViewModel get() {
    // The providers are read on every call, so whether each dependency is shared between view
    // models or new for each one is decided by the provider passed in, not here.
    return newInstance(getCreateMajorIncidentMetaUseCaseProvider.get(), createMajorIncidentUseCaseProvider.get(), analyticsProvider.get());
  }

  public static CreateMajorIncidentViewModel_Factory create(
      Provider<GetCreateMajorIncidentMetaUseCase> getCreateMajorIncidentMetaUseCaseProvider,
      Provider<CreateMajorIncidentUseCase> createMajorIncidentUseCaseProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new CreateMajorIncidentViewModel_Factory(getCreateMajorIncidentMetaUseCaseProvider, createMajorIncidentUseCaseProvider, analyticsProvider);
  }

  public static CreateMajorIncidentViewModel newInstance(
      GetCreateMajorIncidentMetaUseCase getCreateMajorIncidentMetaUseCase,
      CreateMajorIncidentUseCase createMajorIncidentUseCase, JiraUserEventTracker analytics) {
    return new CreateMajorIncidentViewModel(getCreateMajorIncidentMetaUseCase, createMajorIncidentUseCase, analytics);
  }
}
