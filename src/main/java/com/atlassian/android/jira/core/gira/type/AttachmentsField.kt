/*
 * Holds the Apollo ObjectType for AttachmentsField, declared as implementing the BaseIssueField
 * interface type.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class AttachmentsField {
  companion object {
    val type: ObjectType = ObjectType.Builder("AttachmentsField")
        .interfaces(listOf(
          BaseIssueField.type))
        .build()
  }
}
