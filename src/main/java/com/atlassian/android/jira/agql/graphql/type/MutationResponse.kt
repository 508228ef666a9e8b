package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * The result of a mutation operation.
 */
public class MutationResponse {
  public companion object {
    /**
     * RankColumnOutput lists this as its interface.
     */
    public val type: InterfaceType = InterfaceType.Builder(name = "MutationResponse").build()
  }
}
