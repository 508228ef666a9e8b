/*
 * Holds the schema descriptor for the GraphQL object type EstimationConfig, with no interfaces
 * listed.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class EstimationConfig {
    companion object {
        val type: ObjectType = ObjectType.Builder("EstimationConfig").build()
    }
}
