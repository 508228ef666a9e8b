/*
 * Exposes a static Apollo ObjectType for JiraWorkManagementProjectNavigationMetadata, built from
 * its name with no declared interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The metadata for the project navigation
 */
public class JiraWorkManagementProjectNavigationMetadata {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name =
        "JiraWorkManagementProjectNavigationMetadata").build()
  }
}
