/*
 * Incidents count as enabled only when both flags are true.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import com.atlassian.android.jira.core.incidents.domain.Configuration

internal fun Configuration.isEnabled() = isOpsgenieIncidentEnabled && isOpsgenieLinked
