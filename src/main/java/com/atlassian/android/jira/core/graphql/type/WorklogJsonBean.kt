package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A JSON representation of a worklog entry.
 */
class WorklogJsonBean  {
    companion object {
        /**
         * Only the name is set; no interfaces or fields are declared.
         */
        val type = ObjectType.Builder("WorklogJsonBean").build()
    }
}
