/*
 * Maps the schema's custom scalar Long to kotlin.Long through a static Apollo CustomScalarType
 * descriptor.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * 64-bit signed integer
 */
public class Long {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(name = "Long", className =
        "kotlin.Long")
  }
}
