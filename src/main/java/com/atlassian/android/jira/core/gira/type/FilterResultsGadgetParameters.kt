/*
 * Exposes the FilterResultsGadgetParameters ObjectType, declared as implementing
 * IssueTableParameters and listed as a member of the GadgetParameters union.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class FilterResultsGadgetParameters {
  companion object {
    val type: ObjectType = ObjectType.Builder("FilterResultsGadgetParameters")
        .interfaces(listOf(IssueTableParameters.type))
        .build()
  }
}
