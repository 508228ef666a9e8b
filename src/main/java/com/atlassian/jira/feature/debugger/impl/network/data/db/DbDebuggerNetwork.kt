/*
 * One row of dbDebuggerNetwork; only id is guaranteed to be non-null.
 */
package com.atlassian.jira.feature.debugger.impl.network.data.db

public data class DbDebuggerNetwork(
  public val id: Long,
  public val method: String?,
  public val statusCode: Long?,
  public val dbHttpCallRecord: String?,
)
