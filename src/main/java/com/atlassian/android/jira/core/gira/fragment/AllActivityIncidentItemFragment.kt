/*
 * Holds one incident activity entry as a nullable item with id, type, timestamp, actor and value;
 * actor and value each pair a __typename with an embedded fragment object.
 */
package com.atlassian.android.jira.core.gira.fragment

import com.atlassian.android.jira.core.gira.type.IncidentActivityType

data class AllActivityIncidentItemFragment(
        val incidentItem: IncidentItem?
) {
    data class IncidentItem(
            val id: String,
            val type: IncidentActivityType?,
            val timestamp: Long?,
            val actor: Actor?,
            val value: Value?
    )

    data class Actor(
            val __typename: String,
            val allActivityIncidentUserFragment: AllActivityIncidentUserFragment
    )

    data class Value(
            val __typename: String,
            val allActivityIncidentValueFragment: AllActivityIncidentValueFragment
    )
}
