package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A JSON representation of watchers data structure.
 */
class WatchersJsonBean  {
    companion object {
        /**
         * The type name is case-sensitive and must match the schema spelling.
         */
        val type = ObjectType.Builder("WatchersJsonBean").build()
    }
}
