/*
 * Exposes the EpicStatusField Apollo ObjectType, declared as implementing the BaseIssueField
 * interface descriptor.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class EpicStatusField {
  companion object {
    val type: ObjectType = ObjectType.Builder("EpicStatusField")
        .interfaces(listOf(BaseIssueField.type))
        .build()
  }
}
