package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Float` scalar type represents signed fractional values,
 * mapped to `kotlin.Double`.
 */
class GraphQLFloat {
    companion object {
        /**
         * The Kotlin class is named by a string, so renames aren't compiler-checked.
         */
        val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
    }
}
