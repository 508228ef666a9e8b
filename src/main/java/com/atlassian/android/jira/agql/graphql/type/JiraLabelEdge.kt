/*
 * Holds the schema ObjectType named JiraLabelEdge, built with no interfaces listed.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraLabelEdge {
    companion object {
        val type: ObjectType = ObjectType.Builder(
                name = "JiraLabelEdge"
        ).build()
    }
}
