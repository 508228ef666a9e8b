package com.atlassian.android.jira.core.features.profile

import android.graphics.Bitmap

/**
 * Responsible for fetching the account avatar from the service
 */
interface FetchAvatarUseCase {
    /**
     * Suspends until a bitmap is ready, and the result is never null.
     */
    suspend fun execute(): Bitmap
}
