/*
 * Converts the Apollo response of the next-gen user board query into the app's Board model. The
 * response extension first builds each card type's transitions from the column statuses and passes
 * them to the project conversion. It then picks user swimlanes or board swimlanes and groups the
 * converted cards by column id. Those per-column lists feed each column's conversion, while
 * private helpers convert assignees, card types and ARI strings. Any required field that is
 * missing throws IllegalArgumentException through requireNotNull.
 */
package com.atlassian.android.jira.core.features.board.data.conversion

import com.apollographql.apollo3.api.ApolloResponse as Response
import com.atlassian.android.jira.agql.graphql.MobileRequestNextgenUserBoardQuery
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.BoardIssue
import com.atlassian.android.jira.core.features.board.data.BoardIssueType
import com.atlassian.android.jira.core.features.board.data.SwimlaneInfo
import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategy
import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategyId
import com.atlassian.mobilekit.ari.Ari
import java.util.Locale

/**
 * Requires non-null data, board scope, board, board id and name; baseUrl is prefixed to the icon
 * URLs of swimlanes, cards and card types.
 */
internal fun Response<MobileRequestNextgenUserBoardQuery.Data>.toModel(baseUrl: String): Board {
    val boardScope = requireNotNull(data?.boardScope)
    val board = requireNotNull(boardScope.board)
    // Null columns and null column fragments are skipped. Two statuses that each have a transition
    // for card type "10001" give the entry "10001" mapped to a list of both transitions.
    val transitions = (board.columns?.mapNotNull { it?.columnFragment } ?: emptyList())
        .flatMap { it.columnStatus }
        .flatMap { status -> status.transitions.map { requireNotNull(it.cardType.id) to it.toModel() } }
        .groupBy({ it.first }, { it.second }) // typeId -> {transitions}

    val project = boardScope.projectLocation.softwareProjectFragment.toModel(transitions)
    val projectId = project.id
    val parentRelationships = boardScope.cardParents.mapNotNull { it?.cardParentFragment?.toModel() }

    // A user swimlane strategy takes precedence and brings in the user swimlanes; otherwise the
    // board's own swimlanes and strategy are used, with None when the board has no strategy. Names
    // are lowercased with Locale.ROOT, so "ASSIGNEE" becomes "assignee" on any device locale.
    val (swimlanes, swimlaneStrategyId, swimlaneCardList) = if (boardScope.userSwimlaneStrategy != null) {
        val swimlanes = board.userSwimlanes.mapNotNull { it?.swimlanesFragment?.toModel(baseUrl) }
        val strategy = SwimlaneStrategyId.from(requireNotNull(boardScope.userSwimlaneStrategy).name.lowercase(Locale.ROOT))
        // A column id can appear in several swimlanes. groupBy collects each swimlane's card list
        // under that id and flatten joins them in swimlane order, so column "c1" with 2 cards in
        // one lane and 1 in another gets 3 cards. A column without an id throws.
        val cardMap: Map<String, List<BoardIssue>> = board.userSwimlanes
            .mapNotNull { it?.swimlanesFragment }
            .flatMap { it.columnsInSwimlane?.filterNotNull() ?: emptyList() }
            .asSequence()
            .map { requireNotNull(it.columnDetails?.id) to it.cards.mapNotNull { it?.toModel(projectId, parentRelationships, baseUrl) } }
            .groupBy({ it.first }, { it.second })
            .mapValues { it.value.flatten() }
        Triple(swimlanes, strategy, cardMap)
    } else {
        val swimlanes = board.swimlanes.mapNotNull { it?.swimlanesFragment?.toModel(baseUrl) }
        val strategy = board.swimlaneStrategy?.let { SwimlaneStrategyId.from(it.name.lowercase(Locale.ROOT)) } ?: SwimlaneStrategyId.None
        val swimlaneCardList = board.swimlanes
            .mapNotNull { it?.swimlanesFragment }
            .flatMap { it.columnsInSwimlane?.filterNotNull() ?: emptyList() }
            .asSequence()
            .map { requireNotNull(it.columnDetails?.id) to it.cards.mapNotNull { it?.toModel(projectId, parentRelationships, baseUrl) } }
            .groupBy({ it.first }, { it.second })
            .mapValues { it.value.flatten() }
        Triple(swimlanes, strategy, swimlaneCardList)
    }

    // The MANAGE_SPRINT permission alone decides both sprint membership and whether the board can be edited.
    val isUserMemberOfScope = boardScope.currentUser.permissions.contains("MANAGE_SPRINT")
    // A missing edit config or inline column edit setting counts as enabled.
    val inlineColumnEditEnabled = boardScope.board?.editConfig?.inlineColumnEdit?.enabled ?: true
    // The board query selects no inline card create config, so it counts as enabled.
    val inlineCardCreateEnabled = true

    // The board id is the resource id of the board's ARI, parsed as a Long; a non-numeric resource
    // id throws NumberFormatException.
    return Board(
        id = requireNotNull(board.id).ariResourceId.toLong(),
        type = Board.Type.SIMPLE,
        name = requireNotNull(board.name),
        moduleKey = "agile-mobile-board-service",
        isRankable = board.rankCustomFieldId != null,
        rankingCustomField = board.rankCustomFieldId,
        sprintCustomField = null,
        people = board.assignees?.filterNotNull()?.toPeopleModel() ?: emptyMap(),
        columns = board.columns?.map {
            val sprintScopeColumn = requireNotNull(it).columnFragment
            // Columns with no entry in the card map get an empty card list; a null column entry
            // throws.
            sprintScopeColumn.toModel(swimlaneCardList[requireNotNull(sprintScopeColumn.id)] ?: emptyList())
        } ?: emptyList(),
        projects = mapOf(project.id.toString() to project), // keyed by the project id as a string
        boardSprints = boardScope.sprints?.mapIndexed { index, sprintFragment -> requireNotNull(sprintFragment).sprintFragment.toModel(index, isUserMemberOfScope) } ?: emptyList(),
        issueTypes = board.cardTypes.mapNotNull { it?.toModel(baseUrl) },
        canEdit = isUserMemberOfScope,
        features = boardScope.features.mapNotNull { it?.boardFeatureFragment?.toModel() },
        swimlaneInfo = SwimlaneInfo(
            swimlaneStrategyId = swimlaneStrategyId,
            validStrategies = listOf(
                SwimlaneStrategy(SwimlaneStrategyId.None, null),
                SwimlaneStrategy(SwimlaneStrategyId.Assignee, null),
                SwimlaneStrategy(SwimlaneStrategyId.IssueParent, null),
                SwimlaneStrategy(SwimlaneStrategyId.IssueChildren, null)
            ),
            canEdit = true
        ),
        swimlanes = swimlanes,
        issueParents = parentRelationships,
        labels = board.labels?.filterNotNull()?.toSet() ?: emptySet(),
        inlineColumnEditEnabled = inlineColumnEditEnabled,
        inlineCreateEnabled = inlineCardCreateEnabled
    )
}

/**
 * When two assignees share an accountId, toMap keeps the later one.
 */
private fun List<MobileRequestNextgenUserBoardQuery.Assignee>.toPeopleModel() = asSequence()
    .map { it.userFragment.toModel() }
    .map { it.accountId to it }
    .toMap()

/**
 * The icon URL joins baseUrl and iconUrl with no separator added; isSubtask is true only when
 * hierarchyLevelType is exactly "CHILD".
 */
private fun MobileRequestNextgenUserBoardQuery.CardType.toModel(baseUrl: String) = BoardIssueType(
    id = requireNotNull(id).toLong(),
    baseUrl + requireNotNull(iconUrl),
    name = requireNotNull(name),
    isSubtask = hierarchyLevelType == "CHILD"
)

// Resource id part of an ARI string
private val String.ariResourceId: String
    get() = Ari.parse(this).resourceId
