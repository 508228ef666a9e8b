/*
 * Maps board data between the stored Db* models and the app's board models in both directions,
 * using extension functions declared as members of an injectable class, so callers must run them
 * in the scope of a DbBoardTransformer instance, for example with with(transformer). Converting a
 * whole board is recursive: the board mapper calls the mapper of each nested type, and each column
 * mapper in turn maps its issues. When saving, list positions become explicit order fields and
 * composite string keys are built from the board id, column id and issue id. When loading, columns
 * and issues are sorted back by those order fields. Several values change form on the way: enums
 * become names, dates become strings, and maps keyed by id, account id or name are stored as plain
 * lists of their values and re-keyed on load.
 */
package com.atlassian.android.jira.core.features.board.data.local

import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.BoardChildMetadata
import com.atlassian.android.jira.core.features.board.data.BoardColumn
import com.atlassian.android.jira.core.features.board.data.BoardColumnStatus
import com.atlassian.android.jira.core.features.board.data.BoardColumnTransition
import com.atlassian.android.jira.core.features.board.data.BoardEpic
import com.atlassian.android.jira.core.features.board.data.BoardEpicIssue
import com.atlassian.android.jira.core.features.board.data.BoardFeature
import com.atlassian.android.jira.core.features.board.data.BoardIssue
import com.atlassian.android.jira.core.features.board.data.BoardIssueChild
import com.atlassian.android.jira.core.features.board.data.BoardIssueDevStatus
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
import com.atlassian.android.jira.core.features.board.data.BoardSwimlane
import com.atlassian.android.jira.core.features.board.data.BoardTransitions
import com.atlassian.android.jira.core.features.board.data.ColumnInSwimlane
import com.atlassian.android.jira.core.features.board.data.CustomSwimlane
import com.atlassian.android.jira.core.features.board.data.DbBoardSwimlane
import com.atlassian.android.jira.core.features.board.data.DbColumnInSwimlane
import com.atlassian.android.jira.core.features.board.data.DefaultBoardEpic
import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult
import com.atlassian.android.jira.core.features.board.data.SwimlaneInfo
import com.atlassian.android.jira.core.features.board.data.SwimlaneState
import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategy
import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategyId
import com.atlassian.android.jira.core.features.board.data.remote.Capability
import com.atlassian.android.jira.core.features.board.data.remote.Identifiable
import com.atlassian.android.jira.core.features.board.data.remote.QuickFilterInfo

import org.joda.time.DateTime
import org.joda.time.LocalDate
import javax.inject.Inject

/**
 * Converts board models between their database and app representations.
 */
class DbBoardTransformer @Inject constructor() {

    //region DB to app models

    fun DbBoardWithColumns.toAppModel() = Board(
        id = board.id,
        type = board.type.toAppModel(),
        name = board.name,
        moduleKey = board.moduleKey,
        isRankable = board.isRankable,
        rankingCustomField = board.rankingCustomField,
        sprintCustomField = board.sprintCustomField,
        people = board.people.map { it.accountId to it.toAppModel() }.toMap(),
        columns = columns.asSequence().sortedBy { it.column.order }.map { it.toAppModel() }.toList(),
        projects = board.projects.map { it.id.toString() to it.toAppModel() }.toMap(),
        boardSprints = board.boardSprints.map { it.toAppModel() },
        quickFilterInfoList = board.quickFilterInfoList.map { it.toAppModel() },
        activeSprintFilters = board.activeSprintFilters.map { Identifiable(it) },
        activeQuickFilters = board.activeQuickFilters.map { Identifiable(it) },
        issueTypes = board.issueTypes.map { it.toAppModel() },
        canEdit = board.canEdit,
        capabilities = board.capabilities.map { it.name to it.toAppModel() }.toMap(),
        features = board.features.map { it.toAppModel() },
        swimlaneInfo = board.swimlaneInfo.toAppModel(),
        swimlanes = board.swimlanes.map { it.toAppModel() },
        issueParents = board.issueParents.map { it.toAppModel() },
        issueChildren = board.issueChildren.map { it.toAppModel() },
        subTaskParents = board.subTaskParents.map { it.toAppModel() },
        epicIssues = board.epicIssues.map { it.toAppModel() },
        labels = board.labels,
        inlineColumnEditEnabled = board.inlineColumnEdit,
        inlineCreateEnabled = board.inlineCreateEnabled
    )

    /**
     * Because this when is used as an expression, it must cover every DbBoardType value, so a new
     * stored type fails to compile until it is mapped here and in Board.Type.toDbModel.
     */
    fun DbBoardType.toAppModel() = when (this) {
        DbBoardType.KANBAN -> Board.Type.KANBAN
        DbBoardType.SCRUM -> Board.Type.SCRUM
        DbBoardType.CORE -> Board.Type.CORE
        DbBoardType.SIMPLE -> Board.Type.SIMPLE
    }

    /**
     * Arguments are positional, so their order must follow BoardPerson's constructor; the board
     * mapper keys the result by accountId to rebuild the people map.
     */
    fun DbBoardPerson.toAppModel() = BoardPerson(accountId, displayName, avatarUrl)

    /**
     * Maps each transition list of the per-issue-type map and keeps the keys unchanged; the board
     * mapper then keys the project by its id as a string.
     */
    fun DbBoardProject.toAppModel() = BoardProject(
        id, name, avatar, transitionsPerIssueType.mapValues { v -> v.value.map { it.toAppModel() } }
    )

    /**
     * Arguments are positional and listed as id, name, state, sequence, while
     * BoardSprint.toDbModel passes sequence before name. A change to either constructor's
     * parameter order can swap values without a compile error if the types happen to match.
     */
    fun DbBoardSprint.toAppModel() = BoardSprint(
        id, name, state, sequence, goal, startDate, endDate, completeDate, canUpdateSprint, daysRemaining
    )

    /**
     * Field-for-field copy; QuickFilterInfo.toDbModel is its inverse.
     */
    fun DbBoardQuickFilterInfo.toAppModel() =
        QuickFilterInfo(id, name, query, description, canEdit)

    fun DbBoardIssueType.toAppModel() = BoardIssueType(id, iconUrl, name, isSubtask)

    fun DbCapability.toAppModel() = Capability(name, enabled, toggleable)

    /**
     * Each prerequisite is itself a DbBoardFeature mapped by this same function, and Kotlin needs
     * the explicit return type to infer a recursive expression-bodied function.
     */
    fun DbBoardFeature.toAppModel(): BoardFeature =
        BoardFeature(key, status, toggle, category, prerequisites.map { it.toAppModel() })

    /**
     * SwimlaneStrategyId.from rebuilds the typed strategy id from the stored raw id that
     * SwimlaneInfo.toDbModel writes, for both the selected strategy and each valid one.
     */
    fun DbSwimlaneInfo.toAppModel() = SwimlaneInfo(
        swimlaneStrategyId = SwimlaneStrategyId.from(swimlaneStrategyId),
        validStrategies = validStrategies.map { it.toAppModel() },
        canEdit = canEdit,
        swimlanes = swimlanes.map { it.toAppModel() }
    )

    /**
     * Only the raw id and the name are stored; DbSwimlaneStrategy.toAppModel rebuilds the typed id
     * with SwimlaneStrategyId.from.
     */
    fun SwimlaneStrategy.toDbModel() =
        DbSwimlaneStrategy(id = id.id, name = name)

    fun DbSwimlaneStrategy.toAppModel() =
        SwimlaneStrategy(id = SwimlaneStrategyId.from(id), name = name)

    /**
     * Field-for-field inverse of CustomSwimlane.toDbModel; issueIds is passed through as is.
     */
    fun DbCustomSwimlane.toAppModel() = CustomSwimlane(
        id = id,
        name = name,
        description = description,
        issueIds = issueIds,
        maxIssuesExceeded = maxIssuesExceeded,
        defaultSwimlane = defaultSwimlane
    )

    fun CustomSwimlane.toDbModel() = DbCustomSwimlane(
        id = id,
        name = name,
        description = description,
        issueIds = issueIds,
        maxIssuesExceeded = maxIssuesExceeded,
        defaultSwimlane = defaultSwimlane
    )

    /**
     * Copies every transition flag one to one; BoardProjectTransition.toDbModel is the exact
     * inverse.
     */
    fun DbBoardProjectTransition.toAppModel() = BoardProjectTransition(
        transitionId = transitionId,
        fromStatusId = fromStatusId,
        toStatusId = toStatusId,
        name = name,
        hasScreen = hasScreen,
        hasConditions = hasConditions,
        hasValidators = hasValidators,
        isGlobal = isGlobal,
        isInitial = isInitial
    )

    /**
     * Maps each column-in-swimlane entry in list order, so the columns keep their stored order
     * within the swimlane.
     */
    fun DbBoardSwimlane.toAppModel() = BoardSwimlane(
        id = id,
        name = name,
        iconUrl = iconUrl,
        columnsInSwimlane = columnsInSwimlane.map { it.toAppModel() },
        isOther = isOther
    )

    /**
     * cardIds.toList() gives the app model a read-only List; the reverse mapper passes cardIds
     * through without converting.
     */
    fun DbColumnInSwimlane.toAppModel() = ColumnInSwimlane(
        columnId = columnId,
        cardIds = cardIds.toList()
    )

    /**
     * A stored parent with no colour gets "purple"; a stored colour such as "green" is kept. The
     * reverse mapper writes the colour unchanged, so the default applies only when reading.
     */
    fun DbBoardIssueParent.toAppModel() =
        BoardIssueParent(id, key, summary, color ?: "purple")

    fun DbBoardIssueChild.toAppModel() =
        BoardIssueChild(id, key, summary)

    fun DbBoardSubtaskParent.toAppModel() =
        BoardSubtaskParent(id, key, summary, mayBeDone)

    /**
     * Arguments are positional as key, name, color, id, summary, while BoardEpicIssue.toDbModel
     * passes id, key, summary, color, name; each call must stay in step with its own constructor.
     */
    fun DbBoardEpicIssue.toAppModel() = BoardEpicIssue(key, name, color, id, summary)

    /**
     * The app id is the server column id, not the composite database key. Issues are sorted by
     * their stored order before mapping, so issues saved with order 2, 0, 1 come back as the ones
     * at 0, 1, 2, matching the list order they were saved from.
     */
    fun DbBoardColumnWithIssues.toAppModel() = BoardColumn(
        id = column.columnId,
        name = column.name,
        statusIds = column.statusIds,
        statuses = column.statuses.map { it.toAppModel() },
        issues = issues.asSequence().sortedBy { it.order }.map { it.toAppModel() }.toList(),
        maxLimit = column.maxLimit,
        minLimit = column.minLimit,
        isInitial = column.isInitial
    )

    /**
     * statusCategory is optional and stays null when absent.
     */
    fun DbBoardStatus.toAppModel() =
        BoardStatus(
            id = id,
            description = description,
            name = name,
            statusCategory = statusCategory?.toAppModel()
        )

    /**
     * The app id comes from issueId, not the composite row id. dueDate is parsed from its stored
     * ISO string with LocalDate.parse, which throws IllegalArgumentException on a malformed value.
     * devStatus is looked up by enum name with valueOf, which throws IllegalArgumentException for
     * a name that is no BoardIssueDevStatus constant.
     */
    fun DbBoardIssue.toAppModel() = BoardIssue(
        id = issueId,
        key = key,
        summary = summary,
        issueType = issueType.toAppModel(),
        projectId = projectId,
        statusId = statusId,
        flagged = flagged,
        assignee = assignee?.toAppModel(),
        epic = epic?.toAppModel(),
        storyPoints = storyPoints,
        estimation = estimation,
        parent = parent?.toAppModel(),
        childMetadata = childMetadata?.toAppModel(),
        subTaskParent = subTaskParent?.toAppModel(),
        labels = labels,
        cardColor = cardColor,
        priority = priority?.toAppModel(),
        dueDate = dueDate?.run { LocalDate.parse(this) },
        daysInColumn = daysInColumn,
        isDone = isDone,
        devStatus = devStatus?.run { BoardIssueDevStatus.valueOf(this) },
        extraFields = extraFields?.map { it.toAppModel() }
    )

    fun DbBoardIssueExtraField.toAppModel() = BoardIssueExtraField(label, text)

    fun DbBoardIssuePriority.toAppModel() = BoardIssuePriority(iconUrl, name)

    fun DbBoardChildMetadata.toAppModel() = BoardChildMetadata(ids, complete)

    /**
     * Always builds the DefaultBoardEpic implementation; the stored text field holds what
     * BoardEpic.toDbModel wrote from name.
     */
    fun DbBoardEpic.toAppModel(): BoardEpic = DefaultBoardEpic(color, text, key)

    fun DbBoardStatusCategory.toAppModel() = BoardStatusCategory(key, colorName)

    /**
     * Maps each column status in list order, together with its transitions.
     */
    fun DbBoardTransitions.toAppModel() =
        BoardTransitions(columnStatuses.map { it.toAppModel() })

    fun DbBoardColumnStatus.toAppModel() =
        BoardColumnStatus(columnId, status.toAppModel(), transitions.map { it.toAppModel() })

    /**
     * originStatus may be null and stays null, while targetStatus is always mapped.
     */
    fun DbBoardColumnTransition.toAppModel() = BoardColumnTransition(
        id, name, global, initial, issueType.toAppModel(),
        originStatus?.toAppModel(), targetStatus.toAppModel()
    )

    /**
     * Field-for-field inverse of SwimlaneState.toDbModel.
     */
    fun DbSwimlaneState.toAppModel() = SwimlaneState(
        strategyId = strategyId,
        collapsedState = collapsedState
    )

    fun SwimlaneState.toDbModel() = DbSwimlaneState(
        strategyId = strategyId,
        collapsedState = collapsedState
    )
    //endregion

    //region App to DB models

    fun Board.toDbModel(timestamp: DateTime) = DbBoardWithColumns(
        board = DbBoard(
            timestamp,
            id = id,
            type = type.toDbModel(),
            name = name,
            moduleKey = moduleKey,
            isRankable = isRankable,
            rankingCustomField = rankingCustomField,
            sprintCustomField = sprintCustomField,
            people = people.values.map { it.toDbModel() },
            projects = projects.values.map { it.toDbModel() },
            boardSprints = boardSprints.map { it.toDbModel() },
            quickFilterInfoList = quickFilterInfoList.map { it.toDbModel() },
            activeSprintFilters = activeSprintFilters.map { it.id },
            activeQuickFilters = activeQuickFilters.map { it.id },
            issueTypes = issueTypes.map { it.toDbModel() },
            canEdit = canEdit,
            capabilities = capabilities.values.map { it.toDbModel() },
            features = features.map { it.toDbModel() },
            swimlaneInfo = swimlaneInfo.toDbModel(),
            swimlanes = swimlanes.map { it.toDbModel() },
            issueParents = issueParents.map { it.toDbModel() },
            issueChildren = issueChildren.map { it.toDbModel() },
            subTaskParents = subTaskParents.map { it.toDbModel() },
            epicIssues = epicIssues.map { it.toDbModel() },
            labels = labels,
            inlineColumnEdit = inlineColumnEditEnabled,
            inlineCreateEnabled = inlineCreateEnabled
        ),
        columns = columns.mapIndexed { i, column -> column.toDbModel(id, i) }
    )

    /**
     * The when expression must cover every Board.Type value, so it mirrors DbBoardType.toAppModel
     * case for case.
     */
    fun Board.Type.toDbModel() = when (this) {
        Board.Type.SIMPLE -> DbBoardType.SIMPLE
        Board.Type.CORE -> DbBoardType.CORE
        Board.Type.SCRUM -> DbBoardType.SCRUM
        Board.Type.KANBAN -> DbBoardType.KANBAN
    }

    fun BoardPerson.toDbModel() = DbBoardPerson(accountId, displayName, avatarUrl)

    /**
     * Maps each transition list while keeping the issue-type keys; the project's id is stored as
     * is, and the board mapper stores only the map's values.
     */
    fun BoardProject.toDbModel() = DbBoardProject(
        id, name, avatar, transitionsPerIssueType.mapValues { v -> v.value.map { it.toDbModel() } }
    )

    fun BoardProjectTransition.toDbModel() = DbBoardProjectTransition(
        transitionId = transitionId,
        fromStatusId = fromStatusId,
        toStatusId = toStatusId,
        name = name,
        hasScreen = hasScreen,
        hasConditions = hasConditions,
        hasValidators = hasValidators,
        isGlobal = isGlobal,
        isInitial = isInitial
    )

    /**
     * Positional arguments with sequence second, unlike the name-first order in
     * DbBoardSprint.toAppModel; keep each call in step with its own constructor.
     */
    fun BoardSprint.toDbModel() = DbBoardSprint(
        id, sequence, name, state, goal, startDate, endDate, completeDate, canUpdateSprint, daysRemaining
    )

    fun QuickFilterInfo.toDbModel() =
        DbBoardQuickFilterInfo(id, name, query, description, canEdit)

    fun BoardIssueType.toDbModel() = DbBoardIssueType(id, iconUrl, name, isSubtask)

    fun Capability.toDbModel() = DbCapability(name, enabled, toggleable)

    /**
     * Recursive over prerequisites, so the explicit return type is required, as in
     * DbBoardFeature.toAppModel.
     */
    fun BoardFeature.toDbModel(): DbBoardFeature =
        DbBoardFeature(key, status, toggle, category, prerequisites.map { it.toDbModel() })

    /**
     * Stores the strategy id's raw id so that SwimlaneStrategyId.from can restore it on load.
     */
    fun SwimlaneInfo.toDbModel() = DbSwimlaneInfo(
        swimlaneStrategyId = swimlaneStrategyId.id,
        validStrategies = validStrategies.map { it.toDbModel() },
        canEdit = canEdit,
        swimlanes = swimlanes.map { it.toDbModel() }
    )

    fun BoardSwimlane.toDbModel() = DbBoardSwimlane(
        id = id,
        name = name,
        iconUrl = iconUrl,
        columnsInSwimlane = columnsInSwimlane.map { it.toDbModel() },
        isOther = isOther
    )

    /**
     * cardIds is stored as given; the loading mapper copies it with toList.
     */
    fun ColumnInSwimlane.toDbModel() = DbColumnInSwimlane(
        columnId = columnId,
        cardIds = cardIds
    )

    fun BoardIssueChild.toDbModel() =
        DbBoardIssueChild(id, key, summary)

    /**
     * The colour is written unchanged; the "purple" default applies only in
     * DbBoardIssueParent.toAppModel.
     */
    fun BoardIssueParent.toDbModel() =
        DbBoardIssueParent(id, key, summary, color)

    fun BoardSubtaskParent.toDbModel() =
        DbBoardSubtaskParent(id, key, summary, mayBeDone)

    /**
     * Positional order is id, key, summary, color, name, which differs from the order
     * DbBoardEpicIssue.toAppModel uses for BoardEpicIssue.
     */
    fun BoardEpicIssue.toDbModel() =
        DbBoardEpicIssue(id, key, summary, color, name)

    /**
     * Board.toDbModel passes the board id and the column's index in the board's column list; that
     * index becomes the stored order, which DbBoardWithColumns.toAppModel uses to restore the
     * column sequence.
     */
    fun BoardColumn.toDbModel(boardId: Long, order: Int) = run {
        // Prefixing the board id keeps column keys apart across boards, and a column with no id
        // falls back to its index. Example: board 42 with column id 7 gives "42:7"; a null id at
        // index 3 gives "42:3".
        val columnId = "$boardId:${id ?: order}"
        // The same columnId string is handed to every issue, so each issue row points at this
        // column, and each issue's index in the list becomes its stored order.
        DbBoardColumnWithIssues(
            column = DbBoardColumn(
                id = columnId,
                boardId = boardId,
                order = order,
                columnId = id,
                name = name,
                statusIds = statusIds,
                statuses = statuses.map { it.toDbModel() },
                maxLimit = maxLimit,
                minLimit = minLimit,
                isInitial = isInitial
            ),
            issues = issues.mapIndexed { i, issue -> issue.toDbModel(columnId, i) }
        )
    }

    /**
     * statusCategory is optional and is stored as null when absent.
     */
    fun BoardStatus.toDbModel() = DbBoardStatus(
        id = id,
        description = description,
        name = name,
        statusCategory = statusCategory?.toDbModel()
    )

    fun BoardStatusCategory.toDbModel() = DbBoardStatusCategory(key, colorName)

    /**
     * The row id joins the column key and the issue id, so it is unique per column. Example:
     * column key "42:7" and issue 1001 give "42:7:1001". dueDate is stored via LocalDate.toString
     * in ISO form, which LocalDate.parse reads back, and devStatus is stored by enum name for
     * valueOf.
     */
    fun BoardIssue.toDbModel(columnId: String, order: Int) = DbBoardIssue(
        id = "$columnId:${id}",
        columnId = columnId,
        order = order,
        issueId = id,
        key = key,
        summary = summary,
        issueType = issueType.toDbModel(),
        projectId = projectId,
        statusId = statusId,
        flagged = flagged,
        assignee = assignee?.toDbModel(),
        epic = epic?.toDbModel(),
        storyPoints = storyPoints,
        estimation = estimation,
        parent = parent?.toDbModel(),
        childMetadata = childMetadata?.toDbModel(),
        subTaskParent = subTaskParent?.toDbModel(),
        labels = labels,
        cardColor = cardColor,
        priority = priority?.toDbModel(),
        dueDate = dueDate?.toString(),
        daysInColumn = daysInColumn,
        isDone = isDone,
        devStatus = devStatus?.name,
        extraFields = extraFields?.map { it.toDbModel() }
    )

    fun BoardIssueExtraField.toDbModel() = DbBoardIssueExtraField(label, text)

    fun BoardIssuePriority.toDbModel() = DbBoardIssuePriority(iconUrl, name)

    /**
     * Accepts any BoardEpic implementation and writes its name into the field that
     * DbBoardEpic.toAppModel reads as text.
     */
    fun BoardEpic.toDbModel() = DbBoardEpic(color, name, key)

    fun BoardChildMetadata.toDbModel() = DbBoardChildMetadata(ids, complete)

    /**
     * Maps each column status in list order, using the private mappers below.
     */
    fun BoardTransitions.toDbModel() =
        DbBoardTransitions(columnStatuses.map { it.toDbModel() })

    /**
     * Private, so callers can only convert column statuses through BoardTransitions.toDbModel.
     */
    private fun BoardColumnStatus.toDbModel() =
        DbBoardColumnStatus(columnId, status.toDbModel(), transitions.map { it.toDbModel() })

    /**
     * originStatus may be null and stays null; the issue type and the target status are always
     * mapped.
     */
    private fun BoardColumnTransition.toDbModel() = DbBoardColumnTransition(
        id, name, global, initial, issueType.toDbModel(),
        originStatus?.toDbModel(), targetStatus.toDbModel()
    )

    /**
     * Copies the filter selection field for field. The loading mapper toModel turns quickFilterIds
     * and sprintIds into sorted sets, so their stored order and duplicates are lost on reload;
     * stored sprint ids 5, 2, 5 load as 2, 5.
     */
    fun SelectedQuickFilterResult.toDb() = DbSelectedQuickFilterResult(
        userAccountIds = userAccountIds,
        quickFilterIds = quickFilterIds,
        sprintIds = sprintIds,
        issueParentIds = issueParentIds,
        labels = labels,
        flagged = flagged,
        epics = epics
    )
    //endregion

    fun DbSelectedQuickFilterResult.toModel() = SelectedQuickFilterResult(
        userAccountIds = userAccountIds,
        quickFilterIds = quickFilterIds.toSortedSet(),
        sprintIds = sprintIds.toSortedSet(),
        issueParentIds = issueParentIds,
        labels = labels,
        flagged = flagged,
        epics = epics
    )
}
