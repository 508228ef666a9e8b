/*
 * Holds the schema ObjectType named JiraPlan, built as implementing the Node interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraPlan {
    companion object {
        val type: ObjectType = ObjectType.Builder(
                name = "JiraPlan"
        ).interfaces(listOf(Node.type)).build()
    }
}
