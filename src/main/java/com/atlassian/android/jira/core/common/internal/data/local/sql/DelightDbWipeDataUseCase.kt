/*
 * Contract for a suspending operation that wipes stored database data.
 */
package com.atlassian.android.jira.core.common.internal.data.local.sql

interface DelightDbWipeDataUseCase {
    suspend fun execute()
}
