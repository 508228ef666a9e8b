package com.atlassian.mobilekit.devicepolicycore

import android.app.Application
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AccountDataProvider
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyResult
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.DevicePolicyCoreUseCaseContext
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyDataStorageResult
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.user.UserContextProvider

/**
 * This is the public entry point, and instances are built through createModule.
 */
interface DevicePolicyCoreModuleApi {

    /**
     * Launches policy update within the caller's coroutine scope
     */
    suspend fun updatePolicies(
        coreUseCaseContext: DevicePolicyCoreUseCaseContext? = null,
        callback: ((DevicePolicyUpdateResult) -> Unit)? = null
    )

    /**
     * Launches policy fetch within the caller's coroutine scope
     */
    suspend fun fetchPolicy(
        authHeaders: Map<String, String>,
        environment: DevicePolicyEnvironment,
        coreUseCaseContext: DevicePolicyCoreUseCaseContext
    ): AtlassianPolicyResult

    /**
     * Used to supply a client implemented [AccountDataProvider] to the library which
     * supplies user account details back to the library.
     *
     * @param accountDataProvider Client implemented account provider data
     */
    fun setAccountDataProvider(accountDataProvider: AccountDataProvider)

    /**
     * This stores a policy the caller already holds for one account and environment. The outcome
     * arrives through the callback, not as a return value.
     */
    fun savePolicy(
        accountId: String,
        environment: DevicePolicyEnvironment,
        policy: AtlassianPolicyResponse,
        callback: (DevicePolicyDataStorageResult) -> Unit
    )

    /**
     * Returns true if the notification is a Device Policy remote push notification
     * handled by the library.
     */
    fun handleRemoteNotification(notificationData: Map<String, String>): Boolean

    companion object {
        /**
         * Each call builds a new Dagger component and replaces the one held in
         * DevicePolicyCoreContainer. Create one module per application, because earlier modules
         * keep their already-injected objects.
         */
        fun createModule(
            application: Application,
            configuration: DevicePolicyConfiguration,
            atlassianAnonymousTracking: AtlassianAnonymousTracking,
            experimentsClient: ExperimentsClient,
            userContextProvider: UserContextProvider
        ): DevicePolicyCoreModuleApi {
            return DevicePolicyCoreModule(
                application,
                configuration,
                atlassianAnonymousTracking,
                experimentsClient,
                userContextProvider
            )
        }
    }
}
