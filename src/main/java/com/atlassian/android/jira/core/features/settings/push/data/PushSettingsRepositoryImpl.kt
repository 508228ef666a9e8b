package com.atlassian.android.jira.core.features.settings.push.data

import com.atlassian.android.jira.core.features.settings.push.data.local.PushSettingsLocalDataSource
import com.atlassian.android.jira.core.features.settings.push.data.remote.PushSettingsRemoteDataSource
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import javax.inject.Inject
import rx.Completable
import rx.Observable

/**
 * getSettings emits the stored settings first, where any are stored, then the server's, which are
 * stored in turn. updateSettings writes to the server, then stores the settings locally.
 */
class PushSettingsRepositoryImpl @Inject constructor(
    private val localDataSource: PushSettingsLocalDataSource,
    private val remoteDataSource: PushSettingsRemoteDataSource
) : PushSettingsRepository {

    override fun getSettings(): Observable<PushSettings> = Observable.concat(
        localDataSource.getPushSettings().toObservable().filter { it != null },
        rxSingle { remoteDataSource.getPushSettings() }
            .flatMap { settings -> localDataSource.updatePushSettings(settings).toSingleDefault(settings) }
            .toObservable()
    )

    override fun updateSettings(settings: PushSettings): Completable =
        remoteDataSource.updatePushSettings(settings)
            .andThen(localDataSource.updatePushSettings(settings))
}
