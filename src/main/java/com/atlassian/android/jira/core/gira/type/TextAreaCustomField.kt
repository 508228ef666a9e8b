/*
 * Builds the Apollo ObjectType for GraphQL TextAreaCustomField once and declares BaseIssueField as
 * the interface it implements.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class TextAreaCustomField {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "TextAreaCustomField").interfaces(listOf(
                BaseIssueField.type)).build()
    }
}
