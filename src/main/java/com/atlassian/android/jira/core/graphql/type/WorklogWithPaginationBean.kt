package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A JSON representation of a list of worklog entry.
 */
class WorklogWithPaginationBean  {
    companion object {
        /**
         * Keep this string identical to the schema's paginated worklog type name.
         */
        val type = ObjectType.Builder("WorklogWithPaginationBean").build()
    }
}
