package com.atlassian.android.jira.core.gira.type

/**
 * Holds the service ID only; each entry goes in JiraAffectedServicesFieldInput.affectedServices.
 */
data class JiraAffectedServicesInput(
  /**
   * The id of the service that is being modified
   */
  val serviceId: String
)
