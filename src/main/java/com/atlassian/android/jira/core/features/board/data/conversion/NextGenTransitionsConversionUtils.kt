/*
 * Turns the Apollo response of the column-transitions query into either domain models
 * (BoardTransitions) or database records (DbBoardTransitions), and turns domain transitions into
 * the issue view's Transition and Status types. Both entry points walk from the board to its
 * non-null columns, then to each column's status entries, and flatten the per-column lists into
 * one list. Each entry in that list carries its column id, its status and its transitions. A
 * missing response, board scope or board gives an empty container, while a missing required id,
 * name, icon URL or target status throws IllegalArgumentException from requireNotNull. The toModel
 * and toDb chains match field for field, so both need the same edit to stay in step.
 */
package com.atlassian.android.jira.core.features.board.data.conversion

import com.apollographql.apollo3.api.ApolloResponse as Response
import com.atlassian.android.jira.agql.graphql.MobileRequestColumnTransitionsQuery
import com.atlassian.android.jira.core.features.board.data.BoardColumnStatus
import com.atlassian.android.jira.core.features.board.data.BoardColumnTransition
import com.atlassian.android.jira.core.features.board.data.BoardIssueType
import com.atlassian.android.jira.core.features.board.data.BoardStatus
import com.atlassian.android.jira.core.features.board.data.BoardStatusCategory
import com.atlassian.android.jira.core.features.board.data.BoardTransitions
import com.atlassian.android.jira.core.features.board.data.local.DbBoardColumnStatus
import com.atlassian.android.jira.core.features.board.data.local.DbBoardColumnTransition
import com.atlassian.android.jira.core.features.board.data.local.DbBoardIssueType
import com.atlassian.android.jira.core.features.board.data.local.DbBoardStatus
import com.atlassian.android.jira.core.features.board.data.local.DbBoardTransitions
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.issue.common.field.text.status.StatusCategory
import com.atlassian.android.jira.core.features.issue.view.transition.Transition

/**
 * Each column adds one BoardColumnStatus per entry in its columnStatus, and the lists are
 * flattened: two columns with two and one statuses give three entries, each repeating its column's
 * id. Null columns are dropped, and a null columns list becomes empty through orEmpty.
 */
fun Response<MobileRequestColumnTransitionsQuery.Data>.toModel(baseUrl: String): BoardTransitions =
        data?.boardScope?.board?.let { board ->
            board.columns?.filterNotNull()?.map { column ->
                column.columnStatus.map { boardColumnStatus ->
                    BoardColumnStatus(
                            columnId = requireNotNull(column.id).toLong(),
                            status = boardColumnStatus.status.toModel(),
                            transitions = boardColumnStatus.transitions.map { it.toModel(baseUrl) }
                    )
                }
            }?.flatten().orEmpty().let { BoardTransitions(it) }
        } ?: BoardTransitions(emptyList())

/**
 * Name, isGlobal and isInitial pass through unchecked. A null originStatus stays null, but a null
 * id or target status throws.
 */
private fun MobileRequestColumnTransitionsQuery.Transition.toModel(baseUrl: String): BoardColumnTransition =
        BoardColumnTransition(
                id = requireNotNull(id).toLong(),
                name = name,
                global = isGlobal,
                initial = isInitial,
                issueType = cardType.toModel(baseUrl),
                originStatus = originStatus?.toModel(),
                targetStatus = requireNotNull(status).toModel()
        )

/**
 * This converter and the Status and Status1 converters below share one body for separate generated
 * types. Each requires an id and a name, and a null category leaves statusCategory null.
 */
private fun MobileRequestColumnTransitionsQuery.OriginStatus.toModel() =
        BoardStatus(
                id = requireNotNull(this.id).toLong(),
                name = requireNotNull(name),
                statusCategory = this.category?.toBoardStatusCategory()
        )

private fun MobileRequestColumnTransitionsQuery.Status.toModel() =
        BoardStatus(
                id = requireNotNull(this.id).toLong(),
                name = requireNotNull(name),
                statusCategory = this.category?.toBoardStatusCategory()
        )

/**
 * The icon URL is baseUrl and iconUrl joined as-is, with no separator added. isSubtask is true
 * only for the exact string "CHILD"; null or any other value gives false.
 */
private fun MobileRequestColumnTransitionsQuery.CardType.toModel(baseUrl: String) =
        BoardIssueType(
                id = requireNotNull(id).toLong(),
                iconUrl = baseUrl + requireNotNull(iconUrl),
                name = requireNotNull(name),
                isSubtask = this.hierarchyLevelType == "CHILD"
        )

private fun MobileRequestColumnTransitionsQuery.Status1.toModel() =
        BoardStatus(
                id = requireNotNull(this.id).toLong(),
                name = requireNotNull(name),
                statusCategory = this.category?.toBoardStatusCategory()
        )

/**
 * Same walk, empty cases and throwing cases as the toModel entry point, but it builds
 * DbBoardTransitions records.
 */
fun Response<MobileRequestColumnTransitionsQuery.Data>.toDb(baseUrl: String): DbBoardTransitions =
        data?.boardScope?.board?.let { board ->
            board.columns?.filterNotNull()?.map { column ->
                column.columnStatus.map { boardColumnStatus ->
                    DbBoardColumnStatus(
                            columnId = requireNotNull(column.id).toLong(),
                            status = boardColumnStatus.status.toDb(),
                            transitions = boardColumnStatus.transitions.map { it.toDb(baseUrl) }
                    )
                }
            }?.flatten().orEmpty().let { DbBoardTransitions(it) }
        } ?: DbBoardTransitions(emptyList())

/**
 * Matches the domain transition converter field for field, using the toDb converters for card type
 * and statuses.
 */
private fun MobileRequestColumnTransitionsQuery.Transition.toDb(baseUrl: String): DbBoardColumnTransition =
        DbBoardColumnTransition(
                id = requireNotNull(id).toLong(),
                name = name,
                global = isGlobal,
                initial = isInitial,
                issueType = cardType.toDb(baseUrl),
                originStatus = originStatus?.toDb(),
                targetStatus = requireNotNull(status).toDb()
        )

private fun MobileRequestColumnTransitionsQuery.OriginStatus.toDb() =
        DbBoardStatus(
                id = requireNotNull(this.id).toLong(),
                name = requireNotNull(name),
                statusCategory = this.category?.toDBBoardStatusCategory()
        )

private fun MobileRequestColumnTransitionsQuery.Status.toDb() =
        DbBoardStatus(
                id = requireNotNull(this.id).toLong(),
                name = requireNotNull(name),
                statusCategory = this.category?.toDBBoardStatusCategory()
        )

/**
 * Builds the icon URL and isSubtask the same way as the domain card type converter.
 */
private fun MobileRequestColumnTransitionsQuery.CardType.toDb(baseUrl: String) =
        DbBoardIssueType(
                id = requireNotNull(id).toLong(),
                iconUrl = baseUrl + requireNotNull(iconUrl),
                name = requireNotNull(name),
                isSubtask = this.hierarchyLevelType == "CHILD"
        )

private fun MobileRequestColumnTransitionsQuery.Status1.toDb() =
        DbBoardStatus(
                id = requireNotNull(this.id).toLong(),
                name = requireNotNull(name),
                statusCategory = this.category?.toDBBoardStatusCategory()
        )

/**
 * isScreenEnabled is always false here, and null global or initial flags default to false.
 * Converting the target status throws if it has no category.
 */
fun BoardColumnTransition.toTransition(): Transition =
        Transition(
                id = this.id,
                name = this.name,
                isScreenEnabled = false,
                global = this.global ?: false,
                initial = this.initial ?: false,
                status = this.targetStatus.toStatus()
        )

/**
 * The numeric id becomes a string and a null description becomes empty. A missing category throws
 * instead of producing a Status without one.
 */
fun BoardStatus.toStatus() = Status(
        id = this.id.toString(),
        name = this.name,
        description = this.description ?: "",
        category = this.statusCategory?.toStatusCategory()
                ?: throw IllegalArgumentException("status category is null")
)

/**
 * Only key and colorName are copied; name is always null.
 */
private fun BoardStatusCategory.toStatusCategory() = StatusCategory(
        key = this.key,
        colorName = this.colorName,
        name = null
)
