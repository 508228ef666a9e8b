/*
 * Exposes a static Apollo ObjectType for JiraUserConnection, built from its name alone.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class JiraUserConnection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "JiraUserConnection").build()
  }
}
