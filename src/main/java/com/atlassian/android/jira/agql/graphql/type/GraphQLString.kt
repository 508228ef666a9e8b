package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `String` scalar type represents textual data, represented as UTF-8
 * character sequences. The String type is most often used by GraphQL to
 * represent free-form human-readable text.
 */
class GraphQLString {
    companion object {
        /**
         * Text arrives as UTF-8 but is held as a UTF-16 Kotlin String.
         */
        val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
