/*
 * Models one board swimlane returned by a GraphQL query: its id, name and icon, then, for each
 * column, the column's id and the cards placed in that column. Nested data classes follow the
 * query's selection shape, and nearly every field is nullable, so readers must handle absent data
 * at every level.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.atlassian.android.jira.agql.graphql.type.DevStatusActivity

data class SwimlanesFragment(
    val id: String?,
    val name: String?,
    val iconUrl: String?,
    val columnsInSwimlane: List<ColumnsInSwimlane?>?,
) {
    /**
     * Unlike the other lists here, cards itself is never null, though individual entries may be.
     */
    data class ColumnsInSwimlane(
        val columnDetails: ColumnDetails?,
        val cards: List<Card?>,
    )

    data class ColumnDetails(
        val id: String?,
    )

    data class Card(
        val id: String?,
        val key: String?,
        val summary: String?,
        val labels: List<String?>?,
        val priority: Priority?,
        val assignee: Assignee?,
        val status: Status?,
        val type: Type?,
        val parentId: String?,
        val childCardsMetadata: ChildCardsMetadata?,
        val childrenIds: List<String?>?,
        val done: Boolean?,
        val dueDate: String?,
        val devStatus: DevStatus?,
        val estimate: Estimate?,
        val flagged: Boolean?,
        val activeSprint: ActiveSprint?,
    )

    data class Priority(
        val iconUrl: String?,
        val name: String?,
    )

    /**
     * Assignee, Status and Type pair the concrete __typename with a shared fragment holding the
     * actual fields.
     */
    data class Assignee(
        val __typename: String,
        val userFragment: UserFragment,
    )

    data class Status(
        val __typename: String,
        val cardStatusFragment: CardStatusFragment,
    )

    data class Type(
        val __typename: String,
        val cardTypeFragment: CardTypeFragment,
    )

    data class ChildCardsMetadata(
        val complete: Int?,
        val total: Int?,
    )

    /**
     * activity is the only non-null field here, while count may be absent.
     */
    data class DevStatus(
        val activity: DevStatusActivity,
        val count: Int?,
    )

    data class Estimate(
        val storyPoints: Double?,
    )

    data class ActiveSprint(
        val id: String?,
    )
}
