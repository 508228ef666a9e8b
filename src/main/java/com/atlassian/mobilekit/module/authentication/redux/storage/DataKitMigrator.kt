/*
 * Runs a one-time move of the stored authentication state into the data store, then steps a
 * persisted status number toward its final value on each call. With no recognised status, it reads
 * and parses the old auth file, saves the result (or an empty state), records a storage version
 * and deletes the file. Later calls only adjust the status: an install above Android version 23
 * moves its data to the secure store, and an instant app waits until it is no longer one.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.idcore.BuildInfo
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthStateImpl
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.module.datakit.DatakitException
import com.google.gson.Gson
import com.google.gson.JsonParseException
import dagger.Lazy
import java.io.IOException
import java.io.InputStreamReader

class DataKitMigrator(
    private val authInternalSettings: AuthInternalSettings,
    private val authAnalytics: AuthAnalytics,
    private val dataStore: DataStore,
    private val authFileLazy: Lazy<AuthFile>,
    private val buildInfo: BuildInfo
) : DataMigrator {

    override fun migrateDataIfNeeded() {
        when (authInternalSettings.getDataKitMigrationStatus()) {
            DATAKIT_MIGRATION_DONE -> {
                // Status 1 only moves data to the secure store above version 23; at or below it,
                // the status stays 1 and nothing happens.
                if (buildInfo.androidVersion > 23) {
                    dataStore.migrateDataToSecureStore()
                    authInternalSettings.setKeyDatakitMigrationStatus(DATAKIT_SECURE_STORE_MIGRATION)
                }
            }
            DATAKIT_SECURE_STORE_MIGRATION -> {
                // Only the status goes back to 1; data already moved to the secure store is not
                // moved back here.
                if (buildInfo.androidVersion <= 23) {
                    authInternalSettings.setKeyDatakitMigrationStatus(DATAKIT_MIGRATION_DONE)
                }
            }
            DATAKIT_INSTANT_APP_MIGRATION -> {
                if (!authInternalSettings.isInstantApp()) {
                    dataStore.migrateDataToSecureStore()
                    authInternalSettings.setKeyDatakitMigrationStatus(DATAKIT_SECURE_STORE_MIGRATION)
                }
            }
            else -> {
                authAnalytics.trackEvent(GASAuthEvents.dataKitMigrationStarted)
                val migrationDetails: Pair<AuthState, Int>? = migrateExistingAuthFile()
                val newStateAndVersion: Pair<AuthState, Int> = migrationDetails
                    ?: Pair(getEmptyState(), 0)
                val statesV1: AuthState = newStateAndVersion.first
                val storageVersion: Int = newStateAndVersion.second
                setVersion(storageVersion)
                try {
                    dataStore.save(statesV1)
                    authAnalytics.trackEvent(GASAuthEvents.dataKitMigrationSuccess)
                } catch (exception: DatakitException) {
                    authAnalytics.trackEvent(GASAuthEvents.dataKitMigrationFailed)
                    Sawyer.safe.e(TAG, exception, "DataKit Migration Failed")
                }
                authInternalSettings.setKeyDatakitMigrationStatus(
                    when {
                        authInternalSettings.isInstantApp() -> DATAKIT_INSTANT_APP_MIGRATION
                        buildInfo.androidVersion > 23 -> DATAKIT_SECURE_STORE_MIGRATION
                        else -> DATAKIT_MIGRATION_DONE
                    }
                )
                deleteOldFile()
            }
        }
    }

    private fun setVersion(dataStoreVersion: Int) {
        // A version of 0 means no file version was read: 0 becomes 2, while a file version of 1
        // stays 1.
        val ver: Int = if (dataStoreVersion == 0) STORAGE_VERSION else dataStoreVersion
        dataStore.setVersion(ver)
    }

    private fun migrateExistingAuthFile(): Pair<AuthState, Int>? {
        val authFile: AuthFile = authFileLazy.get()
        return try {
            // use closes the reader and its stream even when parsing throws.
            InputStreamReader(authFile.openReadStream()).use { `in` ->
                val gson: Gson =
                    AuthStateJsonMapper.gson(authAnalytics).newBuilder()
                        .setLenient()
                        .registerTypeAdapter(AuthStateImpl::class.java, AuthStateInstanceCreator())
                        .create()
                // The result can be null, for example when the file holds no JSON value.
                val authState: AuthState? = gson.fromJson(`in`, AuthStateImpl::class.java)
                if (authState != null) {
                    Pair(authState, authFile.version)
                } else {
                    null
                }
            }
        } catch (e: IOException) {
            Sawyer.safe.e(TAG, e, "Exception while reading the authFile")
            null
        } catch (e: JsonParseException) {
            Sawyer.safe.e(TAG, e, "Exception while reading the authFile")
            null
        }
    }

    private fun deleteOldFile() {
        authFileLazy.get().delete()
    }

    private fun getEmptyState(): AuthState {
        return AuthStateImpl(emptyMap())
    }

    companion object {
        private const val TAG = "DatakitMigrator"
        private const val NAMESPACE = "com.atlassian.mobilekit.module.authentication.redux."
        private const val STORAGE_VERSION = 2
        /**
         * These numbers are the persisted values that migrateDataIfNeeded reads as the migration
         * status.
         */
        const val DATAKIT_MIGRATION_DONE = 1
        const val DATAKIT_SECURE_STORE_MIGRATION = 2
        const val DATAKIT_INSTANT_APP_MIGRATION = 3
    }
}
