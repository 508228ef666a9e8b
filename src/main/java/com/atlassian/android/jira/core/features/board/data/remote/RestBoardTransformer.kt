/*
 * Converts the REST board payload into the app's board domain models. The entry point is
 * `RestBoard.toAppModel(baseUrl)`. It builds the subtask-parent list first, then maps each column
 * with lookup maps taken from the board, so every issue resolves its type, assignee, parent,
 * subtask parent and priority by id. All converters are member extension functions, so callers
 * must have a transformer instance as a receiver in scope to use them. Missing optional
 * collections become empty values, and a few fields get fixed defaults.
 */
package com.atlassian.android.jira.core.features.board.data.remote

import android.graphics.Color

import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.BoardChildMetadata
import com.atlassian.android.jira.core.features.board.data.BoardColumn
import com.atlassian.android.jira.core.features.board.data.BoardEpic
import com.atlassian.android.jira.core.features.board.data.BoardEpicIssue
import com.atlassian.android.jira.core.features.board.data.BoardFeature
import com.atlassian.android.jira.core.features.board.data.BoardIssue
import com.atlassian.android.jira.core.features.board.data.BoardIssueChild
import com.atlassian.android.jira.core.features.board.data.BoardIssueExtraField
import com.atlassian.android.jira.core.features.board.data.BoardIssueParent
import com.atlassian.android.jira.core.features.board.data.BoardIssuePriority
import com.atlassian.android.jira.core.features.board.data.BoardIssueType
import com.atlassian.android.jira.core.features.board.data.BoardPerson
import com.atlassian.android.jira.core.features.board.data.BoardProject
import com.atlassian.android.jira.core.features.board.data.BoardProjectTransition
import com.atlassian.android.jira.core.features.board.data.BoardSprint
import com.atlassian.android.jira.core.features.board.data.BoardStatus
import com.atlassian.android.jira.core.features.board.data.BoardStatusCategory
import com.atlassian.android.jira.core.features.board.data.BoardSubtaskParent
import com.atlassian.android.jira.core.features.board.data.CustomSwimlane
import com.atlassian.android.jira.core.features.board.data.DefaultBoardEpic
import com.atlassian.android.jira.core.features.board.data.SwimlaneInfo
import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategy
import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategyId

import org.joda.time.Duration
import javax.inject.Inject

/**
 * Has no fields, so every conversion depends only on its receiver and arguments.
 */
class RestBoardTransformer @Inject constructor() {

    /**
     * `Board.Type.valueOf` throws if `type` does not exactly match an enum constant name, which
     * fails the whole board. Inline column edit and inline create are always set to true here,
     * whatever the payload says.
     */
    fun RestBoard.toAppModel(baseUrl: String): Board {
        // Built once and used twice: the list is stored on the Board and the id map is handed to
        // every column, so issues point at the same `BoardSubtaskParent` objects. If two parents
        // share an id, `associateBy` keeps the last one.
        val subtaskParents = storiesOrder?.toAppModel().orEmpty()
        val subtaskParentMap = subtaskParents.associateBy { it.id }
        // People and issue types are passed to the columns as raw REST objects and converted per
        // issue. The `issueParents` map is rebuilt inside the column lambda, once for each column.
        return Board(
            id = id,
            type = Board.Type.valueOf(type),
            name = name,
            moduleKey = moduleKey,
            isRankable = isRankable,
            rankingCustomField = rankingCustomField,
            sprintCustomField = sprintCustomField,
            people = people?.mapValues { it.value.toAppModel() }.orEmpty(),
            columns = columns.map { restBoardColumn ->
                restBoardColumn.toAppModel(
                    people = this.people.orEmpty(),
                    issueTypes = this.issueTypes.orEmpty(),
                    issueParents = this.issueParents?.associateBy { it.id }.orEmpty(),
                    subTaskParents = subtaskParentMap,
                    priorities = this.priorities.orEmpty(),
                    baseUrl = baseUrl
                )
            },
            projects = this.projects?.mapValues { it.value.toAppModel() }.orEmpty(),
            boardSprints = sprints?.map { it.toAppModel() }.orEmpty(),
            quickFilterInfoList = filters.orEmpty(),
            activeSprintFilters = activeSprints.orEmpty(),
            // activeSprints and activeFilters may be null
            activeQuickFilters = activeFilters.orEmpty(),
            issueTypes = issueTypes?.values?.map { it.toAppModel() }.orEmpty(),
            canEdit = canEdit,
            capabilities = capabilities.orEmpty(),
            features = features?.map { it.toAppModel() }.orEmpty(),
            swimlaneInfo = swimlaneInfo?.toAppModel() ?: SwimlaneInfo(),
            issueParents = issueParents?.map { it.toAppModel() }.orEmpty(),
            issueChildren = issueChildren?.map { it.toAppModel() }.orEmpty(),
            subTaskParents = subtaskParents,
            epicIssues = epicIssues?.map { it.toAppModel() }.orEmpty(),
            labels = labels.orEmpty(),
            inlineColumnEditEnabled = true,
            inlineCreateEnabled = true
        )
    }

    /**
     * A story is marked `mayBeDone` when its id also appears in `storiesThatMayBeDone`, found by a
     * linear scan per story. For example, stories 10 and 11 with only 11 listed as maybe-done give
     * false and true.
     */
    fun RestSubtaskParentsInfo.toAppModel(): List<BoardSubtaskParent> {
        return this.stories.map { parent -> parent.toAppModel(storiesThatMayBeDone.any { it.id == parent.id }) }
    }

    fun RestBoardSubtaskParent.toAppModel(mayBeDone: Boolean) = BoardSubtaskParent(
        id = id,
        key = key,
        summary = summary,
        mayBeDone = mayBeDone
    )

    fun RestBoardPerson.toAppModel() = BoardPerson(
        accountId = accountId,
        displayName = displayName,
        avatarUrl = avatarUrl
    )

    /**
     * isInitial is always false on this path. The lookup maps are passed through unchanged to every
     * issue in the column.
     */
    fun RestBoardColumn.toAppModel(
        people: Map<String, RestBoardPerson>,
        issueTypes: Map<String, RestBoardIssueType>,
        issueParents: Map<Long, RestBoardIssueParent>,
        subTaskParents: Map<Long, BoardSubtaskParent>,
        priorities: Map<String, RestPriority>,
        baseUrl: String
    ) = BoardColumn(
        id = id,
        name = name,
        statusIds = statusIds,
        statuses = statuses.map { it.toAppModel() },
        issues = issues.map {
            // Every issue in the column receives the same lookup maps and base URL.
            it.toAppModel(people, issueTypes, issueParents, subTaskParents, priorities, baseUrl)
        },
        maxLimit = maxLimit,
        minLimit = minLimit,
        isInitial = false
    )

    /**
     * Keeps the issue-type keys of the transitions map and converts each transition list in its
     * original order.
     */
    fun RestBoardProject.toAppModel() = BoardProject(
        id = id,
        name = this.name,
        avatar = avatar,
        transitionsPerIssueType = transitionsPerIssueType.mapValues { it.value.map { it.toAppModel() } }
    )

    /**
     * The REST flags `global` and `initial` are renamed to `isGlobal` and `isInitial`.
     */
    fun RestBoardProjectTransition.toAppModel() = BoardProjectTransition(
        transitionId = transitionId,
        fromStatusId = fromStatusId,
        toStatusId = toStatusId,
        name = name,
        hasScreen = hasScreen,
        hasConditions = hasConditions,
        hasValidators = hasValidators,
        isGlobal = global,
        isInitial = initial
    )

    /**
     * A null goal becomes an empty string; dates and the remaining fields are copied as given.
     */
    fun RestBoardSprint.toAppModel() = BoardSprint(
        id = id,
        name = name,
        state = state,
        sequence = sequence,
        goal = this.goal.orEmpty(),
        startDate = startDate,
        endDate = endDate,
        completeDate = completeDate,
        canUpdateSprint = canUpdateSprint,
        daysRemaining = daysRemaining
    )

    /**
     * A null icon URL becomes an empty string rather than null.
     */
    fun RestBoardIssueType.toAppModel() = BoardIssueType(
        id = id,
        iconUrl = iconUrl.orEmpty(),
        name = name,
        isSubtask = subtask
    )

    /**
     * Both `status` and `toggle` are parsed with the same `Status.fromString`. Prerequisites are
     * converted element by element, in order.
     */
    fun Feature.toAppModel(): BoardFeature = BoardFeature(
        key,
        BoardFeature.Status.fromString(status),
        BoardFeature.Status.fromString(toggle),
        category,
        prerequisites.map { it.toAppModel() }
    )

    /**
     * A null swimlane list becomes empty, while `validStrategies` is mapped directly and must be
     * present.
     */
    fun RestSwimlaneInfo.toAppModel() = SwimlaneInfo(
        swimlaneStrategyId = SwimlaneStrategyId.from(swimlaneStrategy),
        validStrategies = validStrategies.map { it.toAppModel() },
        canEdit = canEdit,
        swimlanes = swimlanes?.map { it.toAppModel() }.orEmpty()
    )

    /**
     * Uses the same `SwimlaneStrategyId.from` mapping as the selected strategy, so the selected id
     * and the valid ids can be compared.
     */
    fun RestSwimlaneStrategy.toAppModel() =
        SwimlaneStrategy(id = SwimlaneStrategyId.from(id), name = name)

    fun RestCustomSwimlane.toAppModel() = CustomSwimlane(
        id = id,
        name = name,
        description = description,
        issueIds = issueIds,
        maxIssuesExceeded = maxIssuesExceeded,
        defaultSwimlane = defaultSwimlane
    )

    fun RestBoardStatusCategory.toAppModel() = BoardStatusCategory(
        key = key,
        colorName = colorName
    )

    /**
     * The status category is converted inline, so each status carries its own category object.
     */
    fun RestBoardStatus.toAppModel() = BoardStatus(
        id = id,
        description = description,
        name = name,
        statusCategory = statusCategory.toAppModel()
    )

    /**
     * `issueType` is required: if `issueTypeId` is not a key of `issueTypes`, `requireNotNull`
     * throws and the whole board conversion fails. A priority id that is not in `priorities` just
     * yields a null priority.
     */
    @Suppress("ComplexMethod")
    fun RestBoardIssue.toAppModel(
        people: Map<String, RestBoardPerson>,
        issueTypes: Map<String, RestBoardIssueType>,
        issueParents: Map<Long, RestBoardIssueParent>,
        subTaskParents: Map<Long, BoardSubtaskParent>,
        priorities: Map<String, RestPriority>,
        baseUrl: String
    ): BoardIssue {
        // `dueDate`, `isDone` and `devStatus` are always null on this path. A card color that
        // `Color.parseColor` rejects is swallowed by `runCatching` and becomes null. A null
        // `cardExtraFields` stays null instead of becoming empty, unlike `labels`.
        return BoardIssue(
            id = id,
            key = key,
            summary = summary,
            issueType = requireNotNull(issueTypes[issueTypeId]?.toAppModel()),
            projectId = projectId,
            statusId = statusId,
            flagged = flagged,
            assignee = assigneeAccountId?.let { accountId ->
                // Check the key-set first. If key-set doesn't contain the accountId, check all values for a match.
                people[accountId]?.toAppModel() ?: people.values.find { it.accountId == accountId }?.toAppModel()
            },
            epic = epic?.toAppModel(),
            storyPoints = storyPoints,
            estimation = estimation,
            parent = parentId?.let { issueParents[it] }?.toAppModel(),
            childMetadata = childMetadata?.toAppModel(),
            subTaskParent = subTaskParents[subTaskParentId],
            labels = labels.orEmpty(),
            cardColor = runCatching { cardColor?.run { Color.parseColor(this) } }.getOrNull(),
            priority = priorities[priorityId]?.toAppModel(baseUrl),
            dueDate = null,
            daysInColumn = convertMillisToDays(
                this.currentTimeInColumnMillis
            ),
            isDone = null,
            devStatus = null,
            extraFields = cardExtraFields?.mapNotNull { it.toAppModel() }
        )
    }

    /**
     * Returns null when `text` is null, which lets the caller's `mapNotNull` drop the field. The
     * label is passed through unchanged.
     */
    fun RestBoardIssueExtraField.toAppModel(): BoardIssueExtraField? {
        return this.text?.let {
            BoardIssueExtraField(
                this.label,
                it
            )
        }
    }

    /**
     * The icon path is plainly concatenated onto `baseUrl`, so the separating slash must come from
     * one of the two strings.
     */
    fun RestPriority.toAppModel(baseUrl: String) = BoardIssuePriority(
        iconUrl = baseUrl + iconUrl,
        name = name
    )

    /**
     * Both a null and an empty color fall back to "purple", and a null key becomes an empty
     * string.
     */
    fun RestBoardEpic.toAppModel(): BoardEpic {
        return DefaultBoardEpic(
            color = color?.takeIf { it.isNotEmpty() } ?: "purple",
            name = text,
            key = key.orEmpty()
        )
    }

    /**
     * Only a null color is replaced; an empty string is kept, unlike in the epic conversion.
     */
    fun RestBoardIssueParent.toAppModel() = BoardIssueParent(
        id = id,
        key = key,
        summary = summary,
        color = color ?: "purple" // The server may omit this value.
    )

    fun RestBoardIssueChild.toAppModel() = BoardIssueChild(
        id = id,
        key = key,
        summary = summary
    )

    fun RestBoardChildMetadata.toAppModel() = BoardChildMetadata(
        ids = ids,
        complete = complete
    )

    /**
     * Uses the same null-only "purple" fallback as issue parents.
     */
    fun RestBoardEpicIssue.toAppModel() = BoardEpicIssue(
        key = key,
        name = epicName,
        summary = summary,
        color = color ?: "purple", // The server may omit this value.
        id = id
    )

    /**
     * `toStandardDays` truncates toward whole days. For example, 129,600,000 ms (36 hours) gives
     * 1, and a null input gives null.
     */
    private fun convertMillisToDays(millis: Long?): Int? =
        millis?.let { Duration.millis(it).toStandardDays().days }
}
