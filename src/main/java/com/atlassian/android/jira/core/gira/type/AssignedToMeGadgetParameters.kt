/*
 * Holds the Apollo ObjectType for AssignedToMeGadgetParameters, declared as implementing the
 * IssueTableParameters interface type in the companion.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class AssignedToMeGadgetParameters {
  companion object {
    val type: ObjectType = ObjectType.Builder(
        "AssignedToMeGadgetParameters")
        .interfaces(listOf(
          IssueTableParameters.type))
        .build()
  }
}
