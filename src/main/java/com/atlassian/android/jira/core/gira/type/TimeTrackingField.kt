/*
 * Holds the Apollo ObjectType for GraphQL TimeTrackingField, built with BaseIssueField as the
 * interface it implements.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class TimeTrackingField {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "TimeTrackingField").interfaces(listOf(
                BaseIssueField.type)).build()
    }
}
