/*
 * Creates StakeholdersMultiPickerViewModel objects from an issue id and an initial list of
 * selected stakeholders given at call time, plus a search use case and a debounce interval in
 * milliseconds from providers. Each get call resolves both providers and builds a new view model.
 * The constructor order puts the use case first, then the runtime arguments, then the debounce
 * value, which differs from the get signature.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation;

import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.glance.domain.SearchStakeholdersUseCase;
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.Stakeholder;

import java.util.List;

import javax.inject.Provider;

public final class StakeholdersMultiPickerViewModel_Factory {
  private final Provider<SearchStakeholdersUseCase> searchStakeholdersUseCaseProvider;

  /**
   * This is a boxed Long provider. The value is unboxed when passed to the long parameter, so a
   * null from this provider throws NullPointerException in get.
   */
  private final Provider<Long> debounceMillisProvider;

  public StakeholdersMultiPickerViewModel_Factory(
      Provider<SearchStakeholdersUseCase> searchStakeholdersUseCaseProvider,
      Provider<Long> debounceMillisProvider) {
    this.searchStakeholdersUseCaseProvider = searchStakeholdersUseCaseProvider;
    this.debounceMillisProvider = debounceMillisProvider;
  }

  public StakeholdersMultiPickerViewModel get(long issueId,
      List<Stakeholder> initialSelectedStakeholders) {
    // The arguments are rearranged to the constructor order: the use case, then issueId, the
    // initial selection and the debounce interval last.
    return newInstance(searchStakeholdersUseCaseProvider.get(), issueId, initialSelectedStakeholders, debounceMillisProvider.get());
  }

  public static StakeholdersMultiPickerViewModel_Factory create(
      Provider<SearchStakeholdersUseCase> searchStakeholdersUseCaseProvider,
      Provider<Long> debounceMillisProvider) {
    return new StakeholdersMultiPickerViewModel_Factory(searchStakeholdersUseCaseProvider, debounceMillisProvider);
  }

  public static StakeholdersMultiPickerViewModel newInstance(
      SearchStakeholdersUseCase searchStakeholdersUseCase, long issueId,
      List<Stakeholder> initialSelectedStakeholders, long debounceMillis) {
    return new StakeholdersMultiPickerViewModel(searchStakeholdersUseCase, issueId, initialSelectedStakeholders, debounceMillis);
  }
}
