package com.atlassian.android.jira.core.features.appupdate.data

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * Data source for app update info and the persisted flexible update, no formatting or further processing is performed to any data.
 */
interface AppUpdateDataSource {

    /**
     * Raw Play Core info, unfiltered.
     */
    suspend fun appUpdateInfo(): AppUpdateInfo

    suspend fun write(flexibleUpdate: FlexibleUpdate)

    /**
     * Null when no flexible update has been written yet.
     */
    suspend fun read(): FlexibleUpdate?
}
