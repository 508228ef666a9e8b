package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * The result of a mutation operation.
 */
public class Payload {
  public companion object {
    /**
     * The interface descriptor records only its name, with no parent interfaces.
     */
    public val type: InterfaceType = InterfaceType.Builder(name = "Payload").build()
  }
}
