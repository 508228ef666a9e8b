/*
 * Exposes a single Apollo ObjectType descriptor named IssueTableField, built once per class load.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class IssueTableField {
  companion object {
    val type: ObjectType = ObjectType.Builder("IssueTableField").build()
  }
}
