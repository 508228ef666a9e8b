/*
 * Holds the schema ObjectType named JiraPriorityConnection, built with no interfaces listed.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraPriorityConnection {
    companion object {
        val type: ObjectType = ObjectType.Builder(
                name = "JiraPriorityConnection"
        ).build()
    }
}
