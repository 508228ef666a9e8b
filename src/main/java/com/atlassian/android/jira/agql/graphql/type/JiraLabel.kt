/*
 * Holds the schema ObjectType named JiraLabel, built with no interfaces listed.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraLabel {
    companion object {
        val type: ObjectType = ObjectType.Builder(
                name = "JiraLabel"
        ).build()
    }
}
