/*
 * Row type for DummyTable, whose only column is an integer primary key.
 */
package com.atlassian.android.jira.core.data.unauthenticated

public data class DummyTable(
  val id: Long
)
