/*
 * Holds the schema ObjectType named JiraOptionEdge, built with no interfaces listed.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraOptionEdge {
    companion object {
        val type: ObjectType = ObjectType.Builder(
                name = "JiraOptionEdge"
        ).build()
    }
}
