package com.atlassian.mobilekit.apptrust

import android.content.Context
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import rx.Single

interface AppTrustModuleApi {
    companion object {
        @Volatile
        private var INSTANCE: AppTrustModuleApi? = null
        /**
         * Double-checked locking: the volatile read skips the lock once set. Only the first
         * caller's context and tracker are used; later arguments are ignored.
         */
        fun getInstance(
            applicationContext: Context,
            atlassianAnonymousTracking: AtlassianAnonymousTracking
        ): AppTrustModuleApi =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: AppTrustModule(applicationContext, atlassianAnonymousTracking).also {
                    INSTANCE = it
                }
            }
    }

    suspend fun getAppTrustToken(
        environment: AppTrustEnvironment,
        oauthClientId: String
    ): Result<String>

    /**
     * Same result as getAppTrustToken, for RxJava 1 callers.
     */
    fun getAppTrustTokenRx(environment: AppTrustEnvironment, oauthClientId: String): Single<Result<String>>

    /**
     * Returns the Play Integrity status of the device, as provided by the repository.
     *
     * @return - A [Result] containing either an error or the [DeviceIntegrityResult].
     */
    suspend fun getDeviceIntegrityStatus(): Result<DeviceIntegrityResult>
}
