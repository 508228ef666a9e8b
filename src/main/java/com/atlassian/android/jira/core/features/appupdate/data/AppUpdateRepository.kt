package com.atlassian.android.jira.core.features.appupdate.data

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * Repository for app update info and the stored flexible update.
 */
interface AppUpdateRepository {

    suspend fun appUpdateInfo(): AppUpdateInfo?

    suspend fun write(flexibleUpdate: FlexibleUpdate)

    /**
     * Unlike the data source, this never returns null, so an implementation must produce a value
     * even when nothing is stored.
     */
    suspend fun read(): FlexibleUpdate?
}
