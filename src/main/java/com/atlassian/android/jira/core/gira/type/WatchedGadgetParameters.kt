/*
 * Shares an Apollo object type descriptor, WatchedGadgetParameters, declared as implementing the
 * IssueTableParameters interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class WatchedGadgetParameters {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("WatchedGadgetParameters")
            .interfaces(listOf(IssueTableParameters.type))
            .build()
  }
}
