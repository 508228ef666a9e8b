/*
 * Holds the schema ObjectType named JiraPlatformComment, built as implementing JiraComment and
 * Node, listed in that order.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraPlatformComment {
    companion object {
        val type: ObjectType = ObjectType.Builder(
                name = "JiraPlatformComment"
        ).interfaces(listOf(JiraComment.type,Node.type)).build()
    }
}
