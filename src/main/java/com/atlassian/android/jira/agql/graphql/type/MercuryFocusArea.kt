/*
 * Exposes a static Apollo ObjectType for MercuryFocusArea, declared as implementing the Node
 * interface type.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A focus area
 */
public class MercuryFocusArea {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "MercuryFocusArea")
        .interfaces(listOf(Node.type))
        .build()
  }
}
