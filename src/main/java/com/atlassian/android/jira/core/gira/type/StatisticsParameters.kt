/*
 * Describes the GraphQL interface StatisticsParameters as an Apollo InterfaceType, built once in
 * the companion object.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.InterfaceType

class StatisticsParameters {
    companion object {
        val type: InterfaceType = InterfaceType.Builder(name = "StatisticsParameters").build()
    }
}
