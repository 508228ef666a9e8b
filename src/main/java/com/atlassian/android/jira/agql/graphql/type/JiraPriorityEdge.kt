/*
 * Holds the schema ObjectType named JiraPriorityEdge, built with no interfaces listed.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraPriorityEdge {
    companion object {
        val type: ObjectType = ObjectType.Builder(
                name = "JiraPriorityEdge"
        ).build()
    }
}
