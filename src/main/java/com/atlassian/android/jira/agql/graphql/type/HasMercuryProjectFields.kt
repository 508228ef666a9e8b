/*
 * Holds the schema descriptor for the GraphQL interface type HasMercuryProjectFields, built with
 * no further interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class HasMercuryProjectFields {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("HasMercuryProjectFields").build()
    }
}
