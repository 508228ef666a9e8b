package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A JSON representation of a project version.
 */
class VersionJsonBean  {
    companion object {
        /**
         * Must equal the schema's type name; renaming the class changes nothing.
         */
        val type = ObjectType.Builder("VersionJsonBean").build()
    }
}
