/*
 * Declares a contract mapping a project id to a flow of boolean flags.
 */
package com.atlassian.android.jira.core.incidents.usecase

import kotlinx.coroutines.flow.Flow

interface GetOpsgenieCreateIncidentEnabledFlagUseCase {
    fun execute(projectId: String): Flow<Boolean>
}
