package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SprintFeatureFlagConfig
import com.atlassian.jira.feature.project.GetJiraProjectType
import com.atlassian.jira.feature.project.GetSprintsForProject
import com.atlassian.jira.feature.project.JiraProjectType
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SprintPickerFieldSearchUseCaseImpl @Inject constructor(
    private val getSprintsForProject: GetSprintsForProject,
    private val sprintFeatureFlagConfig: SprintFeatureFlagConfig,
    private val getJiraProjectType: GetJiraProjectType,
    @Scheduler(type = Scheduler.Type.Default) private val dispatcher: CoroutineDispatcher
) : SprintPickerFieldSearchUseCase {

    override suspend fun execute(query: String, projectKey: String): SprintPickerSuggestions {
        // The project type is resolved once, before the flag check, so both search paths report
        // it.
        val isProjectTeamManaged = getJiraProjectType.execute(projectKey) == JiraProjectType.TEAM_MANAGED
        return if (!sprintFeatureFlagConfig.isNewSprintExperienceEnabled()) {
            searchSprintsLegacy(query, isProjectTeamManaged)
        } else {
            searchSprintsV2(query, projectKey, isProjectTeamManaged)
        }
    }

    /**
     * The legacy search ignores the project. Active sprints are most relevant and future sprints
     * less relevant.
     */
    private suspend fun searchSprintsLegacy(query: String, isProjectTeamManaged: Boolean): SprintPickerSuggestions {
        val suggestions = getSprintsForProject.execute(query)
        return SprintPickerSuggestions(
            mostRelevantSprints = suggestions.activeSprints,
            lessRelevantSprints = suggestions.futureSprints,
            isProjectTeamManaged = isProjectTeamManaged,
        )
    }

    private suspend fun searchSprintsV2(
        query: String,
        projectKey: String,
        isProjectTeamManaged: Boolean,
    ): SprintPickerSuggestions = withContext(dispatcher) {

        // Only team-managed projects are filtered by project on the server;
        // for the others the project filtering is done client side below.
        val isTeamManaged = isProjectTeamManaged
        // A null project key asks the server for sprints from every project; only team-managed
        // projects are scoped by key.
        val suggestions = getSprintsForProject.execute(query, if (isTeamManaged) projectKey else null)

        // For team managed projects, the server results are returned as they are
        if (isTeamManaged) {
            return@withContext SprintPickerSuggestions(
                mostRelevantSprints = suggestions.activeSprints,
                lessRelevantSprints = suggestions.futureSprints,
                isProjectTeamManaged = true,
            )
        }

        // Sprints associated with the current project come first (active, then future),
        // the remaining sprints follow. Without a query both lists are sorted by board name and sprint state.
        val mostRelevantSprints = (suggestions.activeSprints.filter { it.projectKeys.contains(projectKey) } +
            suggestions.futureSprints.filter { it.projectKeys.contains(projectKey) })
            .sortIf(query.isEmpty()) { it.boardName + it.sprint?.state }
        // This is the exact complement of the previous filter, so each sprint lands in exactly one
        // of the two lists.
        val lessRelevantSprints = (suggestions.activeSprints.filter { !it.projectKeys.contains(projectKey) } +
            suggestions.futureSprints.filter { !it.projectKeys.contains(projectKey) })
            .sortIf(query.isEmpty()) { it.boardName + it.sprint?.state }

        return@withContext SprintPickerSuggestions(
            mostRelevantSprints = mostRelevantSprints,
            lessRelevantSprints = lessRelevantSprints,
            isProjectTeamManaged = false,
        )
    }
}

/**
 * Sorts the list by [selector] only when [shouldPerformSort] is true, otherwise returns it unchanged.
 */
private inline fun <T, R : Comparable<R>> List<T>.sortIf(
    shouldPerformSort: Boolean,
    crossinline selector: (T) -> R
): List<T> {
    // sortedBy is stable and returns a new list. When not sorting, the same list is returned.
    return if (shouldPerformSort) sortedBy(selector) else this
}
