/*
 * An empty implementation of the linked-alerts field interface that Dagger can inject.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.presentation

import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.presentation.LinkedAlertsCollapsibleField
import javax.inject.Inject

class LinkedAlertsCollapsibleFieldImpl @Inject constructor() : LinkedAlertsCollapsibleField
