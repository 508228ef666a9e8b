package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

enum class RemoteLinkError(
  val rawValue: String,
) {
  APPLINK_MISSING("APPLINK_MISSING"),
  APPLINK_REQ_AUTH("APPLINK_REQ_AUTH"),
  PERMISSION_DENIED("PERMISSION_DENIED"),
  REMOTE_LINK_MISSING("REMOTE_LINK_MISSING"),
  REMOTE_SERVER("REMOTE_SERVER"),
  /**
   * An enum value that can be returned to represent values that aren't defined in
   * this enum in the version of the schema the client was built with
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Schema codes only, excluding UNKNOWN__; keep these in step with knownValues and the
     * constants.
     */
    val type: EnumType = EnumType(
      "RemoteLinkError",
      listOf("APPLINK_MISSING", "APPLINK_REQ_AUTH", "PERMISSION_DENIED", "REMOTE_LINK_MISSING", "REMOTE_SERVER")
    )

    /**
     * The lookup is case-sensitive, so lowercase or unrecognised codes fall back to UNKNOWN__ and
     * never throw.
     */
    fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Returns all [RemoteLinkError] values known to the schema, without [UNKNOWN__]
     */
    fun knownValues(): Array<RemoteLinkError> = arrayOf(
      APPLINK_MISSING,
      APPLINK_REQ_AUTH,
      PERMISSION_DENIED,
      REMOTE_LINK_MISSING,
      REMOTE_SERVER
    )
  }
}
