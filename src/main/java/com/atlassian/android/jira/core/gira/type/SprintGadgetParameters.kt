/*
 * Holds the Apollo ObjectType descriptor naming the GraphQL type SprintGadgetParameters.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class SprintGadgetParameters {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "SprintGadgetParameters").build()
    }
}
