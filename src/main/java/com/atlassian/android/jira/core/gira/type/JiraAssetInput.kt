package com.atlassian.android.jira.core.gira.type

/**
 * Represents an asset and all the information related to that asset
 */
data class JiraAssetInput(
  /**
   * The app key of the app that owns the asset
   */
  val appKey: String,
  /**
   * The id of the external asset
   */
  val originId: String,
  /**
   * The serialized value of the asset metadata.
   */
  val serializedOrigin: String,
  /**
   * The value of the asset, this typically represents the URL or some identifier for the asset
   */
  val value: String
)
