package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Boolean` scalar type represents `true` or `false`.
 */
class GraphQLBoolean {
    companion object {
        /**
         * First argument is the schema scalar name, second the Kotlin class name.
         */
        val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
