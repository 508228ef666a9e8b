/*
 * Exposes a static Apollo ObjectType for JiraVersion that declares it implements the
 * JiraScenarioVersionLike, JiraSelectableValue and Node interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Represents a version
 */
public class JiraVersion {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "JiraVersion")
        .interfaces(listOf(JiraScenarioVersionLike.type, JiraSelectableValue.type, Node.type))
        .build()
  }
}
