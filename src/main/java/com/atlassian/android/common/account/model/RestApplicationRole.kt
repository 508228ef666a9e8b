package com.atlassian.android.common.account.model

/**
 * @param key -> the unique identifier of the application role.
 *
 * @param name -> the human readable name of the application role.
 */
data class RestApplicationRole(
  val key: String,
  val name: String
)
