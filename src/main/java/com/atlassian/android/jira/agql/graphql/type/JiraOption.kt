/*
 * Holds the schema ObjectType named JiraOption, built as implementing both JiraSelectableValue and
 * Node.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraOption {
    companion object {
        val type: ObjectType = ObjectType.Builder(
                name = "JiraOption"
        ).interfaces(listOf(JiraSelectableValue.type,Node.type)).build()
    }
}
