/*
 * Describes the GraphQL object type RadioButtonsCustomField for Apollo, registered as implementing
 * the BaseIssueField interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class RadioButtonsCustomField {
  companion object {
    val type: ObjectType = ObjectType.Builder("RadioButtonsCustomField")
        .interfaces(listOf(
            BaseIssueField.type
        ))
        .build()
  }
}
