/*
 * Exposes a static Apollo ObjectType for Mutation, with no declared interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class Mutation {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Mutation").build()
  }
}
