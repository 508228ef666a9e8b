package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Int` scalar type represents non-fractional signed whole numeric
 * values. Int can represent values between -(2^31) and 2^31 - 1.
 */
class GraphQLInt {
    companion object {
        /**
         * kotlin.Int is 32-bit, matching the documented range -(2^31) to 2^31 - 1.
         */
        val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}
