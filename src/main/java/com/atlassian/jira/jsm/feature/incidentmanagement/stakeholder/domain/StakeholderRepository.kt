/*
 * Access to an incident issue's stakeholders by issue id: streamed lists read per ResultSource,
 * optionally with the inform-stakeholders gate, plus one-shot search, add and remove.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain

import com.atlassian.android.common.model.utils.ResultSource
import kotlinx.coroutines.flow.Flow

interface StakeholderRepository {

    fun getStakeholders(issueId: Long, resultSource: ResultSource): Flow<List<Stakeholder>>

    fun getStakeholderDetails(issueId: Long, resultSource: ResultSource): Flow<StakeholderDetails?>

    suspend fun searchStakeholders(issueId: Long, query: String): List<Stakeholder>

    suspend fun addStakeholders(issueId: Long, params: UpdateStakeholderParams)

    suspend fun removeStakeholders(issueId: Long, stakeholders: List<Stakeholder>)
}
