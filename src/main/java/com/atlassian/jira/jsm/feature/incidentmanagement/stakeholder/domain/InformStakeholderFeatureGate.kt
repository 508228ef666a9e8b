package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain

/**
 * What the site's plan allows when informing stakeholders: a trial (unpaid) site may send to at
 * most [maxStakeHolders] stakeholders, and [canExpand] is false once that quota is used up.
 */
data class InformStakeholderFeatureGate(
    val maxStakeHolders: Int,
    val canExpand: Boolean,
    val isPaid: Boolean,
) {
    val isTrial: Boolean get() = !isPaid

    val emailQuota: Int get() = maxStakeHolders

    val isEmailQuotaExceeded: Boolean get() = !canExpand
}
