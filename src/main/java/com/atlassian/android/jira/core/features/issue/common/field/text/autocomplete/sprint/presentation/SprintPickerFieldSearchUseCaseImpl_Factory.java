/*
 * Assembles SprintPickerFieldSearchUseCaseImpl for Dagger from four providers: the
 * sprints-for-project lookup, the sprint feature-flag config, the project-type lookup and a
 * coroutine dispatcher. get() resolves them in that order, and newInstance forwards them by
 * position to the constructor. create() only wraps the providers; nothing is resolved until get()
 * runs.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation;

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SprintFeatureFlagConfig;
import com.atlassian.jira.feature.project.GetJiraProjectType;
import com.atlassian.jira.feature.project.GetSprintsForProject;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SprintPickerFieldSearchUseCaseImpl_Factory implements Factory<SprintPickerFieldSearchUseCaseImpl> {
  private final Provider<GetSprintsForProject> getSprintsForProjectProvider;

  private final Provider<SprintFeatureFlagConfig> sprintFeatureFlagConfigProvider;

  private final Provider<GetJiraProjectType> getJiraProjectTypeProvider;

  /**
   * The CoroutineDispatcher arrives as a dependency, so whichever dispatcher the binding supplies
   * is the one passed to the use case.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SprintPickerFieldSearchUseCaseImpl_Factory(
      Provider<GetSprintsForProject> getSprintsForProjectProvider,
      Provider<SprintFeatureFlagConfig> sprintFeatureFlagConfigProvider,
      Provider<GetJiraProjectType> getJiraProjectTypeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getSprintsForProjectProvider = getSprintsForProjectProvider;
    this.sprintFeatureFlagConfigProvider = sprintFeatureFlagConfigProvider;
    this.getJiraProjectTypeProvider = getJiraProjectTypeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SprintPickerFieldSearchUseCaseImpl get() {
    // Java evaluates the four get() calls left to right in argument order. If any provider throws,
    // no use case is constructed, the providers after it are not called, and the exception reaches
    // the caller.
    return newInstance(getSprintsForProjectProvider.get(), sprintFeatureFlagConfigProvider.get(), getJiraProjectTypeProvider.get(), dispatcherProvider.get());
  }

  public static SprintPickerFieldSearchUseCaseImpl_Factory create(
      Provider<GetSprintsForProject> getSprintsForProjectProvider,
      Provider<SprintFeatureFlagConfig> sprintFeatureFlagConfigProvider,
      Provider<GetJiraProjectType> getJiraProjectTypeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SprintPickerFieldSearchUseCaseImpl_Factory(getSprintsForProjectProvider, sprintFeatureFlagConfigProvider, getJiraProjectTypeProvider, dispatcherProvider);
  }

  /**
   * Can be called directly, without providers, when all four dependencies are already at hand; the
   * arguments must follow the constructor's order.
   */
  public static SprintPickerFieldSearchUseCaseImpl newInstance(
      GetSprintsForProject getSprintsForProject,
      SprintFeatureFlagConfig sprintFeatureFlagConfig, GetJiraProjectType getJiraProjectType,
      CoroutineDispatcher dispatcher) {
    return new SprintPickerFieldSearchUseCaseImpl(getSprintsForProject, sprintFeatureFlagConfig, getJiraProjectType, dispatcher);
  }
}
