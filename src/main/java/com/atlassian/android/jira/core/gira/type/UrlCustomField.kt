/*
 * Gives the GraphQL object UrlCustomField an Apollo descriptor that lists BaseIssueField as the
 * interface it implements.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class UrlCustomField {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "UrlCustomField").interfaces(listOf(
                BaseIssueField.type)).build()
    }
}
