/*
 * Local persistence contract for push settings: read once as a Single, written as a Completable.
 */
package com.atlassian.android.jira.core.features.settings.push.data.local

import com.atlassian.android.jira.core.features.settings.push.data.PushSettings

import rx.Completable
import rx.Single

interface PushSettingsLocalDataSource {
    fun getPushSettings(): Single<PushSettings>

    fun updatePushSettings(pushSettings: PushSettings): Completable
}
