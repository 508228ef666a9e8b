/*
 * Exposes a shared Apollo ObjectType for the GraphQL type named User.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * User Model
 */
class User  {
    companion object {
        val type = ObjectType.Builder("User").build()
    }
}
