/*
 * Holds the schema ObjectType named JiraLabelConnection, built with no interfaces listed.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraLabelConnection {
    companion object {
        val type: ObjectType = ObjectType.Builder(
                name = "JiraLabelConnection"
        ).build()
    }
}
