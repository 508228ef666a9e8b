/*
 * Suspending contract for the remote engagement API: fetch the message list, and start or stop a
 * message by id, with each outcome wrapped in a Result.
 */
package com.atlassian.mobilekit.module.engagekit.remote

import com.atlassian.mobilekit.model.Result

interface EngagementPlatformRemoteService {
    suspend fun fetchMessages(): Result<List<EngagementMessage>>
    suspend fun startMessage(messageId: String): Result<Unit>
    suspend fun stopMessage(messageId: String): Result<Unit>
}
