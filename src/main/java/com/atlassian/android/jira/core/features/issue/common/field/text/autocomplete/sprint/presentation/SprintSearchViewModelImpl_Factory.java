/*
 * Builds SprintSearchViewModelImpl for Dagger from six providers: the sprint picker search use
 * case, an app-interaction use case, the current-project lookup, the user event tracker, the
 * sprint feature-flag config and the scope warning transformer. get() resolves all six, and
 * newInstance passes them by position to the constructor. The factory constructor, create() and
 * newInstance all use this same order, so adding or reordering a dependency means changing all
 * three together.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation;

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation.GetCurrentProject;
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SprintFeatureFlagConfig;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.jira.infrastructure.experimentsclient.discovery.AppInteractionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SprintSearchViewModelImpl_Factory implements Factory<SprintSearchViewModelImpl> {
  /**
   * Typed by the SprintPickerFieldSearchUseCase interface, so the view model receives whichever
   * implementation the binding supplies.
   */
  private final Provider<SprintPickerFieldSearchUseCase> sprintPickerFieldSearchUseCaseProvider;

  private final Provider<AppInteractionUseCase> appInteractionUseCaseProvider;

  private final Provider<GetCurrentProject> getCurrentProjectProvider;

  /**
   * This is named trackerProvider here but jiraUserEventTracker in newInstance; only position
   * links the two.
   */
  private final Provider<JiraUserEventTracker> trackerProvider;

  private final Provider<SprintFeatureFlagConfig> sprintFeatureFlagConfigProvider;

  private final Provider<SprintScopeWarningTransformer> sprintScopeWarningTransformerProvider;

  public SprintSearchViewModelImpl_Factory(
      Provider<SprintPickerFieldSearchUseCase> sprintPickerFieldSearchUseCaseProvider,
      Provider<AppInteractionUseCase> appInteractionUseCaseProvider,
      Provider<GetCurrentProject> getCurrentProjectProvider,
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<SprintFeatureFlagConfig> sprintFeatureFlagConfigProvider,
      Provider<SprintScopeWarningTransformer> sprintScopeWarningTransformerProvider) {
    this.sprintPickerFieldSearchUseCaseProvider = sprintPickerFieldSearchUseCaseProvider;
    this.appInteractionUseCaseProvider = appInteractionUseCaseProvider;
    this.getCurrentProjectProvider = getCurrentProjectProvider;
    this.trackerProvider = trackerProvider;
    this.sprintFeatureFlagConfigProvider = sprintFeatureFlagConfigProvider;
    this.sprintScopeWarningTransformerProvider = sprintScopeWarningTransformerProvider;
  }

  @Override
  public SprintSearchViewModelImpl get() {
    // Each provider is called once per get(), from left to right in argument order. If any of them
    // throws, construction stops and the providers after it are not called.
    return newInstance(sprintPickerFieldSearchUseCaseProvider.get(), appInteractionUseCaseProvider.get(), getCurrentProjectProvider.get(), trackerProvider.get(), sprintFeatureFlagConfigProvider.get(), sprintScopeWarningTransformerProvider.get());
  }

  public static SprintSearchViewModelImpl_Factory create(
      Provider<SprintPickerFieldSearchUseCase> sprintPickerFieldSearchUseCaseProvider,
      Provider<AppInteractionUseCase> appInteractionUseCaseProvider,
      Provider<GetCurrentProject> getCurrentProjectProvider,
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<SprintFeatureFlagConfig> sprintFeatureFlagConfigProvider,
      Provider<SprintScopeWarningTransformer> sprintScopeWarningTransformerProvider) {
    return new SprintSearchViewModelImpl_Factory(sprintPickerFieldSearchUseCaseProvider, appInteractionUseCaseProvider, getCurrentProjectProvider, trackerProvider, sprintFeatureFlagConfigProvider, sprintScopeWarningTransformerProvider);
  }

  /**
   * newInstance skips the providers entirely, so a caller holding all six objects can build the
   * view model directly by passing them in the same argument order.
   */
  public static SprintSearchViewModelImpl newInstance(
      SprintPickerFieldSearchUseCase sprintPickerFieldSearchUseCase,
      AppInteractionUseCase appInteractionUseCase, GetCurrentProject getCurrentProject,
      JiraUserEventTracker jiraUserEventTracker,
      SprintFeatureFlagConfig sprintFeatureFlagConfig,
      SprintScopeWarningTransformer sprintScopeWarningTransformer) {
    return new SprintSearchViewModelImpl(sprintPickerFieldSearchUseCase, appInteractionUseCase, getCurrentProject, jiraUserEventTracker, sprintFeatureFlagConfig, sprintScopeWarningTransformer);
  }
}
