/*
 * Holds the schema ObjectType named JiraPriority, built as implementing the Node interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraPriority {
    companion object {
        val type: ObjectType = ObjectType.Builder(
                name = "JiraPriority"
        ).interfaces(listOf(Node.type)).build()
    }
}
