/*
 * Holds the schema ObjectType named JiraMutation, built with no interfaces listed.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraMutation {
    companion object {
        val type: ObjectType = ObjectType.Builder(
                name = "JiraMutation"
        ).build()
    }
}
