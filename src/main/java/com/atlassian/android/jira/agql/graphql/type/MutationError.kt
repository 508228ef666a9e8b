/*
 * Exposes a static Apollo ObjectType for MutationError, with no declared interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class MutationError {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "MutationError").build()
  }
}
