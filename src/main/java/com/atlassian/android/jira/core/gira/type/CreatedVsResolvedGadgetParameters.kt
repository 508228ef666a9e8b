/*
 * Holds the Apollo ObjectType for CreatedVsResolvedGadgetParameters, declared as implementing the
 * TimeSeriesParameters interface type rather than IssueTableParameters.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class CreatedVsResolvedGadgetParameters {
  companion object {
    val type: ObjectType = ObjectType.Builder(
        "CreatedVsResolvedGadgetParameters")
        .interfaces(listOf(
          TimeSeriesParameters.type))
        .build()
  }
}
