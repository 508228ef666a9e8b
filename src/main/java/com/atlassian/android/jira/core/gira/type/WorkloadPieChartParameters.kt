/*
 * Shares an Apollo object type descriptor, WorkloadPieChartParameters, declared as implementing
 * the StatisticsParameters interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class WorkloadPieChartParameters {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("WorkloadPieChartParameters")
            .interfaces(listOf(StatisticsParameters.type))
            .build()
  }
}
