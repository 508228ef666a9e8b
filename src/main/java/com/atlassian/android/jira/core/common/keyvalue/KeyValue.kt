/*
 * Holds one stored row: a string key and its string value.
 */
package com.atlassian.android.jira.core.common.keyvalue

data class KeyValue(
  val key: String,
  val value_: String
)
