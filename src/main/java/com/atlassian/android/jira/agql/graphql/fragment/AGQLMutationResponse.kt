/*
 * Holds a mutation result's numeric status code and its success flag.
 */
package com.atlassian.android.jira.agql.graphql.fragment

public data class AGQLMutationResponse(
  public val statusCode: Int,
  public val success: Boolean,
)
