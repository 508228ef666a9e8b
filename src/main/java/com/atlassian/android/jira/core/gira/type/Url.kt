/*
 * Declares the GraphQL custom scalar Url, mapped to kotlin.Any on the Kotlin side.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.CustomScalarType

class Url {
    companion object {
        val type: CustomScalarType = CustomScalarType("Url", "kotlin.Any")
    }
}
