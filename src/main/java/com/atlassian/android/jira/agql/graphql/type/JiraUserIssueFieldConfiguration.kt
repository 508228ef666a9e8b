/*
 * Exposes a static Apollo InterfaceType descriptor for the JiraUserIssueFieldConfiguration schema
 * interface, built from its name alone.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * Represents user issue field configuration.
 */
public class JiraUserIssueFieldConfiguration {
  public companion object {
    public val type: InterfaceType =
        InterfaceType.Builder(name = "JiraUserIssueFieldConfiguration").build()
  }
}
