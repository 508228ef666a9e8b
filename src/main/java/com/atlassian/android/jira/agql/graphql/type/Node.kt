/*
 * Exposes a static Apollo InterfaceType for Node, which JiraVersion and MercuryFocusArea list as
 * an interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.InterfaceType

public class Node {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder(name = "Node").build()
  }
}
