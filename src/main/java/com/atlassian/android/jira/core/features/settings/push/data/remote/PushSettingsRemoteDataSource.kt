/*
 * Declares the remote side of push settings: a suspending read of the full settings and an Rx
 * update.
 */
package com.atlassian.android.jira.core.features.settings.push.data.remote

import com.atlassian.android.jira.core.features.settings.push.data.PushSettings
import rx.Completable

interface PushSettingsRemoteDataSource {
    suspend fun getPushSettings(): PushSettings

    fun updatePushSettings(pushSettings: PushSettings): Completable
}
