/*
 * Declares the schema object type JiraSoftwareProjectNavigationMetadata for Apollo, by name only.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraSoftwareProjectNavigationMetadata {
    companion object {
        val type: ObjectType =
            ObjectType.Builder(name = "JiraSoftwareProjectNavigationMetadata").build()
    }
}
