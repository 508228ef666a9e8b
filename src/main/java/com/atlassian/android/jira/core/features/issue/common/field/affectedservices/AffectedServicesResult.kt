/*
 * Response body shape for an affected-services search, holding the returned services.
 */
package com.atlassian.android.jira.core.features.issue.common.field.affectedservices

import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.data.AffectedService

data class AffectedServicesResult(val services: List<AffectedService>)
