package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The response for the rank a set of columns operation.
 */
public class RankColumnOutput {
  public companion object {
    /**
     * Implements MutationResponse, so a selection on that interface also applies here.
     */
    public val type: ObjectType = ObjectType.Builder(name = "RankColumnOutput")
        .interfaces(listOf(MutationResponse.type))
        .build()
  }
}
