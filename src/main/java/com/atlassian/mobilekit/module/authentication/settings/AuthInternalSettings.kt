package com.atlassian.mobilekit.module.authentication.settings

import android.content.Context
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.google.android.instantapps.InstantApps

/**
 * Stores the internal authentication settings for the feature.
 *
 * @param context the application's context
 */
open class AuthInternalSettings(val context: Context) {
    /**
     * Values live in a preferences file of their own, named by PREF_FILE_NAME, and persist across
     * process restarts.
     */
    private val preferenceStore: SharedPreferenceStore =
        SharedPreferenceStore(context, PREF_FILE_NAME, false)

    /**
     * For internal use only. Saves whether the job responsible for refreshing the access token in
     * background was scheduled.
     */
    open fun setRefreshTokenJobScheduledFlag(value: Boolean) {
        // Until this is first called, getRefreshTokenJobScheduledFlag reads false.
        preferenceStore.put(KEY_REFRESH_TOKEN_JOB_SCHEDULED_FLAG, value)
    }

    /**
     * For internal use only. Used to check if the job responsible for refreshing the access token in
     * background was already scheduled.
     */
    open fun getRefreshTokenJobScheduledFlag(): Boolean =
        preferenceStore.get(KEY_REFRESH_TOKEN_JOB_SCHEDULED_FLAG) ?: false

    /**
     * For internal use only. Saves whether the job responsible for updating site tracker in
     * background was scheduled.
     */
    open fun setSiteTrackerJobScheduledFlag(value: Boolean) {
        // Until this is first called, getSiteTrackerJobScheduledFlag reads false.
        preferenceStore.put(KEY_SITE_TRACKER_JOB_SCHEDULED_FLAG, value)
    }

    /**
     * For internal use only. Used to check if the job responsible for updating site tracker in
     * background was already scheduled.
     */
    open fun getSiteTrackerJobScheduledFlag(): Boolean =
        preferenceStore.get(KEY_SITE_TRACKER_JOB_SCHEDULED_FLAG) ?: false

    /**
     * For internal use only. Saves whether the job responsible for updating join site tracker in
     * background was scheduled.
     */
    open fun setJoinSiteTrackerJobScheduledFlag(value: Boolean) {
        preferenceStore.put(KEY_JOIN_SITE_TRACKER_JOB_SCHEDULED_FLAG, value)
    }

    /**
     * For internal use only. Used to check if the job responsible for updating join site tracker in
     * background was already scheduled.
     */
    open fun getJoinSiteTrackerJobScheduledFlag(): Boolean =
        preferenceStore.get(KEY_JOIN_SITE_TRACKER_JOB_SCHEDULED_FLAG) ?: false

    /**
     * For internal use only. Saves the status of migration to Datakit.
     */
    open fun setKeyDatakitMigrationStatus(value: Int) {
        // getDataKitMigrationStatus returns 0 when nothing was stored, so 0 is also what a device
        // that never saved a status reports.
        preferenceStore.put(KEY_DATAKIT_MIGRATION_STATUS, value)
    }

    /**
     * For internal use only. Returns the status of migration to Datakit.
     */
    open fun getDataKitMigrationStatus(): Int =
        preferenceStore.get(KEY_DATAKIT_MIGRATION_STATUS) ?: 0

    /**
     * For internal use only. Checks the useFileStore option in datakit DeviceStorageType.
     */
    open fun shouldUseFileStore(): Boolean =
        preferenceStore.get(KEY_DATAKIT_USE_FILE_STORE) ?: false

    /**
     * For internal use only.  Saves useFileStore option in case of different app instances sharing a store
     * in DeviceStorageType
     */
    open fun setUseFileStoreWithSuffix(useFileStoreWithSuffix: Boolean) {
        // shouldUseFileStoreWithSuffix reads false until this has stored a value.
        preferenceStore.put(KEY_DATAKIT_USE_FILE_STORE_WITH_SUFFIX, useFileStoreWithSuffix)
    }

    /**
     * For internal use only. Check if the datakit use file store with suffix in DeviceStorageType
     */
    open fun shouldUseFileStoreWithSuffix(): Boolean =
        preferenceStore.get(KEY_DATAKIT_USE_FILE_STORE_WITH_SUFFIX) ?: false

    /**
     * Check if one migration to Jetpack DataKit was attempted already.
     */
    open fun migrationToJetpackAttempted(): Boolean =
        preferenceStore.get(KEY_DATAKIT_MIGRATION_TO_JETPACK_ATTEMPTED) ?: false

    /**
     * A flag to indicate that one migration was attempted already.
     */
    open fun setMigrationToJetpackAttempted(migrationAttempted: Boolean) {
        // The stored value persists until set again, so an attempt recorded here is still seen
        // after a restart.
        preferenceStore.put(KEY_DATAKIT_MIGRATION_TO_JETPACK_ATTEMPTED, migrationAttempted)
    }

    /**
     * For internal use only. Returns true if the app is an Instant App in Play Store Context
     */
    open fun isInstantApp(): Boolean = InstantApps.isInstantApp(context)

    /**
     * On disk, each value is identified by the string passed to Key, not by the property name.
     * Changing a string orphans values already stored on devices. The type given to Key must match
     * what put stores and get reads.
     */
    companion object {
        private const val PREF_FILE_NAME = "com.atlassian.mobilekit.module.authentication.settings"
        private val KEY_REFRESH_TOKEN_JOB_SCHEDULED_FLAG =
            Key("KEY_REFRESH_TOKEN_JOB_SCHEDULED_FLAG", Boolean::class)
        private val KEY_SITE_TRACKER_JOB_SCHEDULED_FLAG =
            Key("KEY_SITE_TRACKER_JOB_SCHEDULED_FLAG", Boolean::class)
        private val KEY_JOIN_SITE_TRACKER_JOB_SCHEDULED_FLAG =
            Key("KEY_JOIN_SITE_TRACKER_JOB_SCHEDULED_FLAG", Boolean::class)
        private val KEY_DATAKIT_MIGRATION_STATUS =
            Key("KEY_DATAKIT_MIGRATION_STATUS", Int::class)
        private val KEY_DATAKIT_USE_FILE_STORE =
            Key("KEY_DATAKIT_STABILITY_EXCEPTIONS_COUNT", Boolean::class)
        private val KEY_DATAKIT_USE_FILE_STORE_WITH_SUFFIX =
            Key("KEY_DATAKIT_USE_FILE_STORE_WITH_SUFFIX", Boolean::class)
        private val KEY_DATAKIT_MIGRATION_TO_JETPACK_ATTEMPTED =
            Key("KEY_DATAKIT_MIGRATION_TO_JETPACK_ATTEMPTED", Boolean::class)
    }
}
