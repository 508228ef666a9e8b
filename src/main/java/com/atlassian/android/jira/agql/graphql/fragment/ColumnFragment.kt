/*
 * Immutable value classes describing a column: its ids, done and initial flags, an optional card
 * limit, and for each status the status details plus the transitions attached to it.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class ColumnFragment(
    val id: String?,
    val name: String?,
    val isDone: Boolean,
    val isInitial: Boolean,
    val maxCardCount: Int?,
    val columnStatus: List<ColumnStatus>,
) {

    data class ColumnStatus(
        val transitions: List<Transition>,
        val status: Status1,
    )

    /**
     * Pairs a __typename string with a CardStatusFragment holding the status details.
     */
    data class Status1(
        val __typename: String,
        val cardStatusFragment: CardStatusFragment,
    )

    /**
     * Only name and cardType are non-null here; originStatus and status may be absent.
     */
    data class Transition(
        val id: String?,
        val name: String,
        val isGlobal: Boolean?,
        val isInitial: Boolean?,
        val originStatus: OriginStatus?,
        val status: Status?,
        val cardType: CardType,
    )

    data class OriginStatus(
        val id: String?,
    )

    data class Status(
        val id: String?,
    )

    data class CardType(
        val id: String?,
    )
}
