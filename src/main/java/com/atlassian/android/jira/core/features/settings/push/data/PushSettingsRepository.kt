/*
 * Contract for observing push settings as a stream and persisting a replacement set.
 */
package com.atlassian.android.jira.core.features.settings.push.data

import rx.Completable
import rx.Observable

interface PushSettingsRepository {
    fun getSettings(): Observable<PushSettings>
    fun updateSettings(settings: PushSettings): Completable
}
