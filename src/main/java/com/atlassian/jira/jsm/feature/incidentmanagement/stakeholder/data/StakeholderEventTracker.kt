/*
 * Analytics events for an incident's stakeholders. Calls without arguments report user actions,
 * and calls taking a Throwable report a failed request with its error.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data

interface StakeholderEventTracker {

    fun trackStakeholderAdded()

    fun trackStakeholderRemoved()

    fun trackInformStakeholderSendButtonClick()

    fun trackUpdateStakeholders(error: Throwable)

    fun trackStakeholderGlancePanelOpened()

    fun trackFetchStakeholders(error: Throwable)

    fun trackInformingStakeholders(error: Throwable)

    fun trackInformStakeholderButtonClick()

    fun trackFetchInformStakeholderFeatureGate(error: Throwable)

    fun trackFetchLatestEmailSubject(error: Throwable)

    fun trackNewIssueProperty(error: Throwable)
}
