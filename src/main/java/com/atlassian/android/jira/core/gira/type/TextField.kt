/*
 * Registers the GraphQL object TextField with Apollo as a type that implements the BaseIssueField
 * interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class TextField {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "TextField").interfaces(listOf(
                BaseIssueField.type)).build()
    }
}
