/*
 * Describes the GraphQL object type PieChartParameters for Apollo, registered as implementing the
 * StatisticsParameters interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class PieChartParameters {
  companion object {
    val type: ObjectType = ObjectType.Builder("PieChartParameters")
        .interfaces(listOf(
            StatisticsParameters.type
        ))
        .build()
  }
}
