/*
 * Wires the device policy core together. Construction builds the dependency component, injects the
 * repositories, scheduler and handlers into this object, then initializes the data API and
 * subscribes to its MAM feature flag changes. The public calls hand off directly: an update
 * refreshes app restrictions and then Atlassian policies, fetch and save go to the policy
 * repository, and push payloads go to the notifications handler. Supplying an account provider
 * passes it to both the repository and the data API, then schedules the periodic update job. MAM
 * flag changes later schedule or cancel that same job.
 */
package com.atlassian.mobilekit.devicepolicycore

import android.app.Application
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AccountDataProvider
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyResult
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.DevicePolicyCoreUseCaseContext
import com.atlassian.mobilekit.devicepolicycore.di.DaggerDevicePolicyCoreComponent
import com.atlassian.mobilekit.devicepolicycore.di.DevicePolicyCoreComponent
import com.atlassian.mobilekit.devicepolicycore.di.DevicePolicyCoreContainer
import com.atlassian.mobilekit.devicepolicycore.push.RemoteNotificationsHandlerApi
import com.atlassian.mobilekit.devicepolicycore.repository.AppRestrictionsRepository
import com.atlassian.mobilekit.devicepolicycore.repository.AtlassianPolicyRepository
import com.atlassian.mobilekit.devicepolicycore.tracker.DevicePolicyScheduler
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyDataStorageResult
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyFeatureFlagChangeListener
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.user.UserContextProvider
import javax.inject.Inject

/**
 * Implements both the public API and the flag listener, so one instance receives the MAM toggles
 * it registers for itself.
 */
class DevicePolicyCoreModule(
    application: Application,
    configuration: DevicePolicyConfiguration,
    atlassianAnonymousTracking: AtlassianAnonymousTracking,
    experimentsClient: ExperimentsClient,
    userContextProvider: UserContextProvider
) : DevicePolicyCoreModuleApi,
    DevicePolicyFeatureFlagChangeListener {

    /**
     * Every lateinit field here is set by component.inject in init; reading one before that call
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var devicePolicyScheduler: DevicePolicyScheduler

    @Inject
    internal lateinit var atlassianPolicyRepository: AtlassianPolicyRepository

    @Inject
    internal lateinit var appRestrictionsRepository: AppRestrictionsRepository

    @Inject
    internal lateinit var devicePolicyDataApi: DevicePolicyDataApi

    @Inject
    internal lateinit var remoteNotificationsHandler: RemoteNotificationsHandlerApi

    @Inject
    internal lateinit var analytics: DevicePolicyCoreAnalytics

    init {
        val component: DevicePolicyCoreComponent =
            DaggerDevicePolicyCoreComponent.factory()
                .create(application, configuration, atlassianAnonymousTracking, experimentsClient, userContextProvider)
        // Stored in the shared container before injecting; constructing another module overwrites
        // this component.
        DevicePolicyCoreContainer.component = component
        // Must run before the next two lines, which read the injected devicePolicyDataApi.
        DevicePolicyCoreContainer.component.inject(this)
        // The data API receives the app context, experiments client and user context before this
        // object subscribes to its flag changes.
        devicePolicyDataApi.initialize(application.applicationContext, experimentsClient, userContextProvider)
        // Registers this module so that onFeatureFlagChanged can start or stop the polling job.
        devicePolicyDataApi.addPolicyFeatureFlagChangeListener(this)
    }

    /**
     * Launches policy update within the caller's coroutine scope
     */
    override suspend fun updatePolicies(
        coreUseCaseContext: DevicePolicyCoreUseCaseContext?,
        callback: ((DevicePolicyUpdateResult) -> Unit)?
    ) {
        // The nullable context and callback are passed through unchanged; this layer adds no work
        // of its own.
        updatePoliciesInternal(coreUseCaseContext, callback)
    }

    /**
     * Launches policy fetch within the caller's coroutine scope
     */
    override suspend fun fetchPolicy(
        authHeaders: Map<String, String>,
        environment: DevicePolicyEnvironment,
        coreUseCaseContext: DevicePolicyCoreUseCaseContext
    ): AtlassianPolicyResult {
        // The result comes straight from the repository, with no caching at this layer.
        return atlassianPolicyRepository.fetchPolicy(authHeaders, environment, coreUseCaseContext)
    }

    /**
     * Used to supply a client implemented [AccountDataProvider] to the library which
     * supplies user account details back to the library.
     *
     * @param accountDataProvider Client implemented account provider data
     */
    override fun setAccountDataProvider(accountDataProvider: AccountDataProvider) {
        // The repository and the data API both receive the provider before the job is scheduled,
        // so scheduling comes last.
        atlassianPolicyRepository.setAccountDataProvider(accountDataProvider)
        // Wraps the same provider so the data module sees accounts as a remoteId-to-orgIds map.
        devicePolicyDataApi.setAccountsInfoProvider(AccountsInfoProviderImpl(accountDataProvider))
        // Scheduled here without checking the MAM flag; if the flag later changes to false,
        // onFeatureFlagChanged cancels the job.
        devicePolicyScheduler.scheduleUpdatePolicyJob()
    }

    /**
     * Returns nothing; the storage outcome arrives only through the callback, which the repository
     * receives as is.
     */
    override fun savePolicy(
        accountId: String,
        environment: DevicePolicyEnvironment,
        policy: AtlassianPolicyResponse,
        callback: (DevicePolicyDataStorageResult) -> Unit
    ) {
        atlassianPolicyRepository.savePolicy(accountId, environment, policy, callback)
    }

    /**
     * Called by the data API because init registered this module; true reschedules polling and
     * false cancels it.
     */
    override fun onFeatureFlagChanged(mamEnabled: Boolean) {
        if (mamEnabled) {
            Sawyer.safe.d(TAG, "MAM feature enable, rescheduling polling job")
            devicePolicyScheduler.scheduleUpdatePolicyJob()
        } else {
            Sawyer.safe.d(TAG, "MAM feature disable, canceling polling job")
            devicePolicyScheduler.cancelUpdatePolicyJob()
        }
    }

    /**
     * Returns true if the notification is a Device Policy remote push notification
     * handled by the library.
     */
    override fun handleRemoteNotification(notificationData: Map<String, String>): Boolean {
        // Delegates entirely; false means this library does not handle the payload.
        return remoteNotificationsHandler.handleRemoteNotification(notificationData)
    }

    /**
     * App restrictions are refreshed first, then Atlassian policies; the callback goes only to the
     * policy step, so its result reflects that step.
     */
    private fun updatePoliciesInternal(
        coreUseCaseContext: DevicePolicyCoreUseCaseContext?,
        callback: ((DevicePolicyUpdateResult) -> Unit)?
    ) {
        appRestrictionsRepository.updateAppRestrictions()
        atlassianPolicyRepository.updateAtlassianPolicies(
            coreUseCaseContext,
            callback
        )
    }

    private companion object {
        /**
         * Log tag for the Sawyer debug messages in onFeatureFlagChanged.
         */
        private const val TAG = "DevicePolicyCoreModule"
    }
}
