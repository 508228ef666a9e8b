/*
 * One row of the dbDebuggerAnalytic table, with all fields non-null; the insert statement leaves
 * id out.
 */
package com.atlassian.jira.feature.debugger.impl.analytics.`data`.db

public data class DbDebuggerAnalytic(
  public val id: Long,
  public val action: String,
  public val eventType: String,
  public val actionSubject: String,
  public val actionSubjectId: String,
  public val source: String,
  public val attributes: String,
)
