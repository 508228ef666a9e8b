/*
 * Shares an Apollo object type descriptor, VotedGadgetParameters, declared as implementing the
 * IssueTableParameters interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class VotedGadgetParameters {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("VotedGadgetParameters")
            .interfaces(listOf(IssueTableParameters.type))
            .build()
  }
}
