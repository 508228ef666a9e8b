package com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.presentation

/**
 * The linked alerts section of an incident issue.
 */
interface LinkedAlertsCollapsibleField
