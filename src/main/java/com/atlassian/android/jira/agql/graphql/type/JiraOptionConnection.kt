/*
 * Holds the schema ObjectType named JiraOptionConnection, built with no interfaces listed.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraOptionConnection {
    companion object {
        val type: ObjectType = ObjectType.Builder(
                name = "JiraOptionConnection"
        ).build()
    }
}
