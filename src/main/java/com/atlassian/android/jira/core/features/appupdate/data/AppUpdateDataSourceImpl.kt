/*
 * Turns Play Core's callback-based update check into a suspend call, and stores and loads one
 * FlexibleUpdate under a fixed preference key. Each operation runs on the IO dispatcher.
 */
package com.atlassian.android.jira.core.features.appupdate.data

import com.atlassian.android.jira.core.features.appupdate.AppUpdate
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AppUpdateDataSourceImpl @Inject constructor(
    @AppUpdate private val store: PreferenceStore,
    private val appUpdateManager: AppUpdateManager
) : AppUpdateDataSource {

    override suspend fun appUpdateInfo(): AppUpdateInfo = withContext(Dispatchers.IO) {
        // A failure resumes the caller with the task's exception. suspendCoroutine does not react
        // to cancellation, so the caller waits until one of the listeners fires.
        suspendCoroutine { continuation ->
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener { continuation.resume(it) }
                .addOnFailureListener { continuation.resumeWithException(it) }
        }
    }

    override suspend fun write(flexibleUpdate: FlexibleUpdate) {
        withContext(Dispatchers.IO) {
            store.put(KEY_FLEXIBLE_UPDATE, flexibleUpdate)
        }
    }

    /**
     * The result is nullable, so callers must handle having no stored flexible update.
     */
    override suspend fun read(): FlexibleUpdate? = withContext(Dispatchers.IO) {
        store.get(KEY_FLEXIBLE_UPDATE)
    }

    companion object {
        /**
         * write and read share this key, so read returns whatever write last stored under it.
         */
        val KEY_FLEXIBLE_UPDATE = Key("com.atlassian.android.jira.core.FLEXIBLE_UPDATE", FlexibleUpdate::class.java)
    }
}
