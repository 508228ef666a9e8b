package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A JSON representation of votes data structure.
 */
class VotesJsonBean  {
    companion object {
        /**
         * The string, not the Kotlin class name, identifies this schema type.
         */
        val type = ObjectType.Builder("VotesJsonBean").build()
    }
}
