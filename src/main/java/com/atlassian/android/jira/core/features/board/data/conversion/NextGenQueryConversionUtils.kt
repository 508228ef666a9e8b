/*
 * Converts GraphQL board fragments into two parallel sets of objects: domain models through the
 * toModel functions and database entities through the toDb functions, with each pair applying the
 * same field rules. Larger conversions build on smaller ones: a card uses its type, status,
 * assignee, priority, parent, child and dev status conversions, and a swimlane uses its
 * columns-in-swimlane conversion. Ids that arrive as ARI strings are reduced to their resource id
 * before toLong. A missing required field makes requireNotNull throw and aborts the conversion,
 * while a bad due date or an unknown dev activity is logged and becomes null. cardsPerColumn and
 * transitionsPerIssueType group data with a caller-supplied transformer, so either the model or
 * the DB converter can be plugged in.
 */
package com.atlassian.android.jira.core.features.board.data.conversion

import com.atlassian.android.jira.agql.graphql.fragment.BoardFeatureFragment
import com.atlassian.android.jira.agql.graphql.fragment.CardParentFragment
import com.atlassian.android.jira.agql.graphql.fragment.CardStatusFragment
import com.atlassian.android.jira.agql.graphql.fragment.CardTypeFragment
import com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment
import com.atlassian.android.jira.agql.graphql.fragment.SoftwareProjectFragment
import com.atlassian.android.jira.agql.graphql.fragment.SprintFragment
import com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment
import com.atlassian.android.jira.agql.graphql.fragment.UserFragment
import com.atlassian.android.jira.agql.graphql.type.DevStatusActivity
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.features.board.data.BoardChildMetadata
import com.atlassian.android.jira.core.features.board.data.BoardColumn
import com.atlassian.android.jira.core.features.board.data.BoardFeature
import com.atlassian.android.jira.core.features.board.data.BoardIssue
import com.atlassian.android.jira.core.features.board.data.BoardIssueDevStatus
import com.atlassian.android.jira.core.features.board.data.BoardIssueParent
import com.atlassian.android.jira.core.features.board.data.BoardIssuePriority
import com.atlassian.android.jira.core.features.board.data.BoardIssueType
import com.atlassian.android.jira.core.features.board.data.BoardPerson
import com.atlassian.android.jira.core.features.board.data.BoardProject
import com.atlassian.android.jira.core.features.board.data.BoardProjectTransition
import com.atlassian.android.jira.core.features.board.data.BoardSprint
import com.atlassian.android.jira.core.features.board.data.BoardStatus
import com.atlassian.android.jira.core.features.board.data.BoardStatusCategory
import com.atlassian.android.jira.core.features.board.data.BoardSwimlane
import com.atlassian.android.jira.core.features.board.data.ColumnInSwimlane
import com.atlassian.android.jira.core.features.board.data.DbBoardSwimlane
import com.atlassian.android.jira.core.features.board.data.DbColumnInSwimlane
import com.atlassian.android.jira.core.features.board.data.local.DbBoardFeature
import com.atlassian.android.jira.core.features.board.data.local.DbBoardIssueParent
import com.atlassian.android.jira.core.features.board.data.local.DbBoardIssueType
import com.atlassian.android.jira.core.features.board.data.local.DbBoardPerson
import com.atlassian.android.jira.core.features.board.data.local.DbBoardProject
import com.atlassian.android.jira.core.features.board.data.local.DbBoardProjectTransition
import com.atlassian.android.jira.core.features.board.data.local.DbBoardSprint
import com.atlassian.android.jira.core.features.board.data.local.DbBoardStatus
import com.atlassian.android.jira.core.features.board.data.local.DbBoardStatusCategory
import com.atlassian.mobilekit.ari.Ari
import org.joda.time.LocalDate
import java.util.Locale

/**
 * Compared against hierarchyLevelType to set isSubtask; any other value, including null, yields
 * false.
 */
private const val VALUE_HIERARCHY_LEVEL_CHILD = "CHILD"

internal fun UserFragment.toModel() = BoardPerson(accountId, name, picture)

/**
 * The id is an ARI, so only its resource id is parsed as a Long; a non-numeric resource id throws
 * NumberFormatException. The color is required and is lowercased with Locale.ROOT so the result
 * does not depend on the device locale.
 */
internal fun CardParentFragment.toModel() = BoardIssueParent(
    id = this.id.ariResourceId.toLong(),
    key = key,
    summary = summary,
    color = requireNotNull(color).lowercase(Locale.ROOT)
)

/**
 * The transition id is a numeric string turned into a Long. fromStatusId stays null when there is
 * no origin status, while the target status, isGlobal and isInitial are required. The three
 * positional false values fill the constructor parameters that sit between name and isGlobal.
 */
internal fun ColumnFragment.Transition.toModel() = BoardProjectTransition(
    transitionId = requireNotNull(this.id).toLong(),
    fromStatusId = originStatus?.id,
    toStatusId = requireNotNull(status?.id),
    name = name,
    false,
    false,
    false,
    isGlobal = requireNotNull(isGlobal),
    isInitial = requireNotNull(isInitial)
)

/**
 * The avatar is always empty, and the transitions map is passed in by the caller rather than read
 * from the fragment.
 */
internal fun SoftwareProjectFragment.toModel(transitionsPerIssueType: Map<String, List<BoardProjectTransition>>) =
    BoardProject(
        id = requireNotNull(id).ariResourceId.toLong(),
        name = requireNotNull(name),
        avatar = "",
        transitionsPerIssueType = transitionsPerIssueType
    )

internal fun ColumnFragment.toModel(cards: List<BoardIssue>): BoardColumn {
    // Statuses are converted once and reused, so statusIds always holds the same statuses' ids as
    // strings, in the same order.
    val statuses = columnStatus.map { it.status.cardStatusFragment.toModel() }
    return BoardColumn(
        id = requireNotNull(id).toLong(),
        name = requireNotNull(name),
        statusIds = statuses.map { it.id.toString() },
        statuses = statuses,
        issues = cards,
        maxLimit = maxCardCount,
        minLimit = null,
        isInitial = isInitial
    )
}

/**
 * parentId is matched by resource id against the supplied parents, and the parent is null when
 * nothing matches. estimation truncates story points through toInt, so 2.5 becomes "2" while
 * storyPoints keeps 2.5. flagged defaults to false when absent, and labels drops null entries and
 * duplicates.
 */
internal fun SwimlanesFragment.Card.toModel(
    projectId: Long,
    parents: List<BoardIssueParent>,
    baseUrl: String
) = BoardIssue(
    id = requireNotNull(id).ariResourceId.toLong(),
    key = requireNotNull(key),
    summary = requireNotNull(summary),
    issueType = requireNotNull(type).cardTypeFragment.toModel(baseUrl),
    projectId = projectId.toString(),
    statusId = requireNotNull(status?.cardStatusFragment?.id),
    flagged = flagged ?: false,
    assignee = assignee?.userFragment?.toModel(),
    null,
    storyPoints = estimate?.storyPoints?.toFloat(),
    estimation = estimate?.storyPoints?.toInt()?.toString(),
    parent = parentId?.let { parentId -> parents.find { it.id == parentId.ariResourceId.toLong() } },
    childMetadata = childrenIds?.let {
        // Each child id is required, so a null entry throws; the completed count falls back to 0
        // when no metadata is present.
        BoardChildMetadata(
            it.map { id -> requireNotNull(id).ariResourceId.toLong() },
            childCardsMetadata?.complete?.toLong() ?: 0
        )
    },
    null,
    labels = labels?.filterNotNull()?.toSet() ?: emptySet(),
    null,
    priority = priority?.toModel(baseUrl),
    dueDate = dueDate?.let { parseDueDate(it) },
    null,
    isDone = done,
    devStatus = devStatus?.toModel(),
    null
)

/**
 * Expects an ISO year-month-day string. Joda throws IllegalArgumentException for malformed input,
 * which is logged and turned into null so one bad date does not fail the whole card.
 */
private fun parseDueDate(dueDate: String): LocalDate? = try {
    LocalDate.parse(dueDate)
} catch (e: IllegalArgumentException) {
    ErrorEventLogger.logError(e, "Due date $dueDate could not be parsed")
    null
}

/**
 * Only the five listed activities map to a dev status; any other value is logged and gives null,
 * so the card simply shows no dev status.
 */
internal fun SwimlanesFragment.DevStatus.toModel(): BoardIssueDevStatus? =
    when (activity) {
        DevStatusActivity.PR_MERGED -> BoardIssueDevStatus.PR_MERGED
        DevStatusActivity.PR_OPEN -> BoardIssueDevStatus.PR_OPEN
        DevStatusActivity.PR_DECLINED -> BoardIssueDevStatus.PR_DECLINED
        DevStatusActivity.BRANCH_OPEN -> BoardIssueDevStatus.BRANCH_OPEN
        DevStatusActivity.COMMIT -> BoardIssueDevStatus.COMMIT
        else -> {
            ErrorEventLogger.logError("Unknown activity type $activity")
            null
        }
    }

/**
 * The last character of baseUrl is dropped before the icon path is appended, so a baseUrl "B/"
 * with an iconUrl "/x.png" gives "B/x.png". Card type icons below use the full baseUrl instead.
 */
internal fun SwimlanesFragment.Priority.toModel(baseUrl: String) = BoardIssuePriority(
    iconUrl = baseUrl.dropLast(1) + requireNotNull(iconUrl),
    name = requireNotNull(name)
)

/**
 * The id must be a numeric string, while the category is optional and yields a null status
 * category when absent.
 */
internal fun CardStatusFragment.toModel(): BoardStatus {
    return BoardStatus(
        id = requireNotNull(id).toLong(),
        name = requireNotNull(name),
        statusCategory = category?.toBoardStatusCategory()
    )
}

/**
 * The receiver is the category key; its color name comes from getStatusCategoryColor for that same
 * key.
 */
internal fun String.toBoardStatusCategory(): BoardStatusCategory {
    return BoardStatusCategory(
        key = this,
        colorName = getStatusCategoryColor(this)
    )
}

/**
 * Prepends the full baseUrl without trimming, unlike the priority icon.
 */
internal fun CardTypeFragment.toModel(baseUrl: String) =
    BoardIssueType(
        id = requireNotNull(id).toLong(),
        iconUrl = baseUrl + requireNotNull(iconUrl),
        name = requireNotNull(name),
        isSubtask = hierarchyLevelType == VALUE_HIERARCHY_LEVEL_CHILD
    )

/**
 * status and toggle are parsed from their raw enum values. Null prerequisites are dropped, and a
 * missing list becomes empty.
 */
internal fun BoardFeatureFragment.toModel() = BoardFeature(
    key = requireNotNull(key),
    status = status?.let { BoardFeature.Status.fromString(it.rawValue) },
    toggle = toggle?.let { BoardFeature.Status.fromString(it.rawValue) },
    category = category,
    prerequisites = prerequisites?.mapNotNull { it?.toModel() } ?: emptyList()

)

/**
 * Prerequisites are converted with an empty prerequisite list, so nesting never goes deeper than
 * one level.
 */
internal fun BoardFeatureFragment.Prerequisite.toModel() = BoardFeature(
    key = requireNotNull(key),
    status = status?.let { BoardFeature.Status.fromString(it.rawValue) },
    toggle = toggle?.let { BoardFeature.Status.fromString(it.rawValue) },
    category = category,
    prerequisites = emptyList()
)

/**
 * sequence is supplied by the caller rather than read from the fragment. goal defaults to an empty
 * string and daysRemaining defaults to 0, while completeDate is always null and both start and end
 * dates are required.
 */
fun SprintFragment.toModel(sequence: Int, canUpdate: Boolean) = BoardSprint(
    id = requireNotNull(id).ariResourceId.toLong(),
    name = requireNotNull(name),
    state = sprintState.rawValue,
    sequence = sequence.toLong(),
    goal = goal ?: "",
    startDate = requireNotNull(startDate),
    endDate = requireNotNull(endDate),
    completeDate = null,
    canUpdateSprint = canUpdate,
    daysRemaining = daysRemaining?.toLong() ?: 0
)

/**
 * Null cards are skipped, but a card without an id throws; the column id is required.
 */
internal fun SwimlanesFragment.ColumnsInSwimlane.toModel() = ColumnInSwimlane(
    columnId = requireNotNull(columnDetails?.id),
    cardIds = cards.mapNotNull { card -> card?.let { requireNotNull(it.id?.ariResourceId).toLong() } }
)

/**
 * isOther is true only when the id parses as the integer 0, so "0" gives true and a non-numeric id
 * gives false. iconUrl is prefixed with baseUrl only when present.
 */
internal fun SwimlanesFragment.toModel(baseUrl: String) = BoardSwimlane(
    id = requireNotNull(id),
    name = requireNotNull(name),
    iconUrl = iconUrl?.let { baseUrl + iconUrl },
    isOther = requireNotNull(id).toIntOrNull() == 0,
    columnsInSwimlane = columnsInSwimlane?.mapNotNull { it?.toModel() } ?: emptyList()
)

// DB

internal fun UserFragment.toDb() = DbBoardPerson(accountId, name, picture)

/**
 * Follows the same rules as the model parent conversion, including the required lowercased color.
 */
internal fun CardParentFragment.toDb() = DbBoardIssueParent(
    id = this.id.ariResourceId.toLong(),
    key = key,
    summary = summary,
    color = requireNotNull(color).lowercase(Locale.ROOT)
)

/**
 * Mirrors the model transition conversion field for field, including the three positional false
 * values.
 */
internal fun ColumnFragment.Transition.toDb() = DbBoardProjectTransition(
    transitionId = requireNotNull(this.id).toLong(),
    fromStatusId = originStatus?.id,
    toStatusId = requireNotNull(status?.id),
    name = name,
    false,
    false,
    false,
    isGlobal = requireNotNull(isGlobal),
    isInitial = requireNotNull(isInitial)
)

internal fun SoftwareProjectFragment.toDb(transitionsPerIssueType: Map<String, List<DbBoardProjectTransition>>) =
    DbBoardProject(
        id = requireNotNull(id).ariResourceId.toLong(),
        name = requireNotNull(name),
        avatar = "",
        transitionsPerIssueType = transitionsPerIssueType
    )

/**
 * Builds the status category through toDBBoardStatusCategory, so the color is derived from the key
 * exactly as in the model path.
 */
internal fun CardStatusFragment.toDb() =
    DbBoardStatus(
        id = requireNotNull(id).toLong(),
        name = requireNotNull(name),
        statusCategory = category?.toDBBoardStatusCategory()
    )

internal fun String.toDBBoardStatusCategory() =
    DbBoardStatusCategory(key = this, colorName = getStatusCategoryColor(this))

internal fun CardTypeFragment.toDb(baseUrl: String) =
    DbBoardIssueType(
        id = requireNotNull(id).toLong(),
        iconUrl = baseUrl + requireNotNull(iconUrl),
        name = requireNotNull(name),
        isSubtask = hierarchyLevelType == VALUE_HIERARCHY_LEVEL_CHILD
    )

/**
 * Prerequisites go through the Prerequisite toDb below, which keeps nesting to one level.
 */
internal fun BoardFeatureFragment.toDb() = DbBoardFeature(
    key = requireNotNull(key),
    status = status?.let { BoardFeature.Status.fromString(it.rawValue) },
    toggle = toggle?.let { BoardFeature.Status.fromString(it.rawValue) },
    category = category,
    prerequisites = prerequisites?.mapNotNull { it?.toDb() } ?: emptyList()
)

internal fun BoardFeatureFragment.Prerequisite.toDb() = DbBoardFeature(
    key = requireNotNull(key),
    status = status?.let { BoardFeature.Status.fromString(it.rawValue) },
    toggle = toggle?.let { BoardFeature.Status.fromString(it.rawValue) },
    category = category,
    prerequisites = emptyList()
)

/**
 * Uses the same defaults as the model sprint: an empty goal, 0 days remaining and a null
 * completeDate.
 */
fun SprintFragment.toDb(sequence: Int, canUpdate: Boolean) = DbBoardSprint(
    id = requireNotNull(id).ariResourceId.toLong(),
    name = requireNotNull(name),
    state = sprintState.rawValue,
    sequence = sequence.toLong(),
    goal = goal ?: "",
    startDate = requireNotNull(startDate),
    endDate = requireNotNull(endDate),
    completeDate = null,
    canUpdateSprint = canUpdate,
    daysRemaining = daysRemaining?.toLong() ?: 0
)

internal fun SwimlanesFragment.ColumnsInSwimlane.toDb() = DbColumnInSwimlane(
    columnId = requireNotNull(columnDetails?.id),
    cardIds = cards.mapNotNull { card -> card?.let { requireNotNull(it.id?.ariResourceId).toLong() } }
)

/**
 * Uses the same isOther rule as the model swimlane: true only for an id that parses to 0.
 */
internal fun SwimlanesFragment.toDb(baseUrl: String) = DbBoardSwimlane(
    id = requireNotNull(id),
    name = requireNotNull(name),
    iconUrl = iconUrl?.let { baseUrl + iconUrl },
    isOther = requireNotNull(id).toIntOrNull() == 0,
    columnsInSwimlane = columnsInSwimlane?.mapNotNull { it?.toDb() } ?: emptyList()
)

/**
 * Extracts the resource id of an ARI; callers then convert that part with toLong.
 */
private val String.ariResourceId: String
    get() = Ari.parse(this).resourceId

// Cards of the same column in different swimlanes are concatenated under that column's id.
fun <T> cardsPerColumn(
    swimlanes: List<SwimlanesFragment>,
    transformer: (SwimlanesFragment.Card) -> T
): Map<String, List<T>> {
    // Entries are visited swimlane by swimlane, so lists keep that order: column "1" with cards
    // [a, b] in the first swimlane and [c] in the second gives "1" -> [a, b, c]. Null column
    // entries and null cards are skipped, but a column without an id throws.
    return swimlanes.flatMap { it.columnsInSwimlane?.filterNotNull() ?: emptyList() }
        .asSequence()
        .map { columnInSwimlane ->
            requireNotNull(columnInSwimlane.columnDetails?.id) to (columnInSwimlane.cards.filterNotNull().map { card ->
                transformer(
                    card
                )
            })
        }
        .fold(mutableMapOf<String, List<T>>()) { map, value ->
            map[value.first] = (map[value.first] ?: emptyList()) + value.second
            // The fold must return the same map so each following pair appends to the accumulated
            // lists.
            map
        }
        .toMap()
}

fun <T> transitionsPerIssueType(
    columns: List<ColumnFragment>,
    transformer: (ColumnFragment.Transition) -> T
): Map<String, List<T>> {
    // Transitions from every status of every column are paired with their card type id, and
    // groupBy keeps them in encounter order. A transition listed under two statuses appears twice
    // in its list, because duplicates are not removed. For example, card type "10" with
    // transitions t1 and t2 under different columns gives "10" -> [t1, t2].
    return columns.flatMap { column ->
        column.columnStatus
    }
        .flatMap { columnStatus ->
            columnStatus.transitions.map { transition ->
                requireNotNull(transition.cardType.id) to transformer(
                    transition
                )

            }
        }
        .groupBy({ pair -> pair.first }, { pair -> pair.second })
}
