/*
 * Persists push settings as one key-value entry under a fixed key, converting to and from the
 * storage model through the injected transformations.
 */
package com.atlassian.android.jira.core.features.settings.push.data.local

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.features.settings.push.data.PushSettings
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import rx.Completable
import rx.Single

class PushSettingsLocalDataSourceImpl @Inject constructor(
    private val keyValueDao: KeyValueDao,
    private val transformations: DbPushSettingsTransformations
) : PushSettingsLocalDataSource {
    override fun getPushSettings(): Single<PushSettings> {
        return with(transformations) {
            // The storage model is converted only when the entry holds a value.
            keyValueDao.get(pushSettingsKey).map {
                it.value?.toAppModel()
            }
        }
    }

    override fun updatePushSettings(pushSettings: PushSettings): Completable {
        return with(transformations) {
            // Writes under the same key that getPushSettings reads, with the shared expiration.
            keyValueDao.write(pushSettingsKey, pushSettings.toDbModel(), pushSettingsExpiration)
        }
    }

    companion object {
        val pushSettingsKey: ExpirableKey<DbPushSettings> = ExpirableKey("push_settings", DbPushSettings::class.java)
        /**
         * The second argument is 30 days in milliseconds, 2,592,000,000.
         */
        val pushSettingsExpiration = Expiration(1, TimeUnit.DAYS.toMillis(30))
    }
}
