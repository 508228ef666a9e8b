/*
 * Describes the schema object InProgressGadgetParameters as implementing the IssueTableParameters
 * interface, its only declared interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class InProgressGadgetParameters {
  companion object {
    val type: ObjectType = ObjectType.Builder("InProgressGadgetParameters")
        .interfaces(listOf(
            IssueTableParameters.type
        )).build()
  }
}
