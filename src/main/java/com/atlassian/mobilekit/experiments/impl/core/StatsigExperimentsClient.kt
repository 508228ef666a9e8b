/*
 * Adapts a Statsig client to the library's experiments interface and tracks SDK initialization and
 * user updates in two state flows, so callers can suspend until values are ready. initializeAsync
 * and updateUserAsync set an in-progress state, start the SDK call, then mark Initialized or
 * Updated once that call returns. The shared callback moves the states on to FetchComplete when
 * the SDK reports its fetch. whenInitialized and withUpdates suspend on those flows before running
 * their block, while gate, config and experiment reads pass the key's identifier to the SDK and
 * pick the exposure-logging variant by flag.
 */
package com.atlassian.mobilekit.experiments.impl.core

import android.app.Application
import android.content.Context
import com.atlassian.mobilekit.experiments.DynamicConfigResult
import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentResult
import com.atlassian.mobilekit.experiments.FeatureGate
import com.atlassian.mobilekit.experiments.impl.MutableExperimentsClient
import com.atlassian.mobilekit.module.analytics.atlassian.AtlassianStableId
import com.statsig.androidsdk.IStatsigCallback
import com.statsig.androidsdk.InitializationDetails
import com.statsig.androidsdk.StatsigClient
import com.statsig.androidsdk.StatsigOptions
import com.statsig.androidsdk.StatsigUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

internal class StatsigExperimentsClient(private val statsig: StatsigClient) :
    MutableExperimentsClient {

    /**
     * Goes Uninitialized, Initializing, Initialized, then FetchComplete carrying the SDK's
     * details; FetchComplete can follow Initializing directly when the SDK reports before
     * initializeAsync returns.
     */
    private val initState: MutableStateFlow<InitState> =
        MutableStateFlow(InitState.Uninitialized)
    /**
     * Tracked apart from initState, so withUpdates can also wait after updateUserAsync and not
     * only after initialization.
     */
    private val userState: MutableStateFlow<UserState> =
        MutableStateFlow(UserState.Uninitialized)

    /**
     * Shared by both SDK calls through the wrapper callbacks below, which add the caller's
     * onComplete.
     */
    private val statsgCallback = object : IStatsigCallback {
        override fun onStatsigInitialize(initDetails: InitializationDetails) {
            // Initialized means initializeAsync has already returned, and Initializing means the
            // SDK reported early; any other state makes require throw, for example a second report
            // arriving after FetchComplete.
            if (!initState.compareAndSet(InitState.Initialized, InitState.FetchComplete(initDetails)))
                require(initState.compareAndSet(InitState.Initializing, InitState.FetchComplete(initDetails)))

            // User state advances from Initialized, or from Initializing for the same early report;
            // other states are left unchanged.
            if (!userState.compareAndSet(UserState.Initialized, UserState.FetchComplete))
                userState.compareAndSet(UserState.Initializing, UserState.FetchComplete)
        }

        override fun onStatsigUpdateUser() {
            // Updated, or Updating when the SDK reports before updateUserAsync below marks Updated,
            // advances to FetchComplete; any other state is left unchanged.
            if (!userState.compareAndSet(UserState.Updated, UserState.FetchComplete))
                userState.compareAndSet(UserState.Updating, UserState.FetchComplete)
        }
    }

    override fun getStableId(): String = statsig.getStableID()

    override fun showDebugUi(context: Context) {
        statsig.openDebugView(context)
    }

    override fun initializeAsync(
        application: Application,
        sdkKey: String,
        user: StatsigUser?,
        options: StatsigOptions,
        onComplete: (() -> Unit)?,
    ) {
        // Only the first call, from Uninitialized, starts the SDK; later calls return without
        // invoking onComplete.
        if (initState.compareAndSet(InitState.Uninitialized, InitState.Initializing)) {
            // Both flows start together, so userState must still be Uninitialized here or require
            // throws.
            require(userState.compareAndSet(UserState.Uninitialized, UserState.Initializing))

            statsig.initializeAsync(
                application,
                sdkKey,
                user,
                object : IStatsigCallback {
                    private val delegate = statsgCallback
                    override fun onStatsigInitialize(initDetails: InitializationDetails) {
                        // State is updated before onComplete runs, so code in onComplete that
                        // waits with untilFetchComplete finds FetchComplete already set.
                        statsgCallback.onStatsigInitialize(initDetails)
                        onComplete?.invoke()
                    }

                    override fun onStatsigInitialize() {
                        delegate.onStatsigInitialize()
                    }

                    override fun onStatsigUpdateUser() {
                        delegate.onStatsigUpdateUser()
                    }
                },
                options.apply {
                    // apply changes the caller's options object itself before it is passed, so the
                    // SDK uses the Atlassian stable id.
                    overrideStableID = AtlassianStableId(application).value
                }
            )

            // Succeeds only if the callback has not already set FetchComplete, so an early report
            // is never rolled back to Initialized.
            initState.compareAndSet(InitState.Initializing, InitState.Initialized)
            userState.compareAndSet(UserState.Initializing, UserState.Initialized)
        }
    }

    override fun updateUserAsync(
        user: StatsigUser,
        onComplete: (() -> Unit)?,
    ) {
        // Set unconditionally, so withUpdates callers that run after this point wait for this
        // update rather than an earlier one.
        userState.value = UserState.Updating
        statsig.updateUserAsync(
            user,
            object : IStatsigCallback {
                private val delegate = statsgCallback
                override fun onStatsigUpdateUser() {
                    // State advances before onComplete runs, as in initializeAsync.
                    statsgCallback.onStatsigUpdateUser()
                    onComplete?.invoke()
                }

                override fun onStatsigInitialize() {
                    delegate.onStatsigInitialize()
                }

                override fun onStatsigInitialize(initDetails: InitializationDetails) {
                    delegate.onStatsigInitialize(initDetails)
                }
            })

        // Has no effect when the callback already moved Updating to FetchComplete during the SDK
        // call.
        userState.compareAndSet(UserState.Updating, UserState.Updated)
    }

    override fun checkFeatureGate(key: ExperimentKey, logExposure: Boolean): Boolean {
        return if (logExposure) {
            // checkGate logs an exposure, while the other variant reads the same gate without
            // logging one.
            statsig.checkGate(key.identifier)
        } else {
            statsig.checkGateWithExposureLoggingDisabled(key.identifier)
        }
    }

    override fun getFeatureGate(key: ExperimentKey, logExposure: Boolean): FeatureGate {
        return if (logExposure) {
            StatsigFeatureGate(statsig.getFeatureGate(key.identifier))
        } else {
            StatsigFeatureGate(statsig.getFeatureGateWithExposureLoggingDisabled(key.identifier))
        }
    }

    override fun getDynamicConfig(key: ExperimentKey, logExposure: Boolean): DynamicConfigResult {
        return if (logExposure) {
            StatsigDynamicConfigResult(statsig.getConfig(key.identifier))
        } else {
            StatsigDynamicConfigResult(statsig.getConfigWithExposureLoggingDisabled(key.identifier))
        }
    }

    override fun getExperiment(key: ExperimentKey, logExposure: Boolean): ExperimentResult {
        return if (logExposure) {
            StatsigExperimentResult(statsig.getExperiment(key.identifier))
        } else {
            StatsigExperimentResult(statsig.getExperimentWithExposureLoggingDisabled(key.identifier))
        }
    }

    override fun manuallyLogExperimentExposure(key: ExperimentKey, keepDeviceValue: Boolean) {
        statsig.manuallyLogExperimentExposure(key.identifier, keepDeviceValue)
    }

    override suspend fun <T> withUpdates(
        untilFetchComplete: Boolean,
        block: () -> T,
    ): T {
        // StateFlow.first tests the current value before waiting, so this returns at once when
        // already ready; for example, with untilFetchComplete false and state Updating it suspends
        // until Updated or FetchComplete, while true waits for FetchComplete only.
        userState.first { updateState ->
            (!untilFetchComplete && (updateState == UserState.Updated || updateState == UserState.Initialized))
                    || (updateState == UserState.FetchComplete)
        }

        return block()
    }

    override suspend fun <T> whenInitialized(
        untilFetchComplete: Boolean,
        block: () -> T,
    ): T {
        awaitInitialized(untilFetchComplete)
        println(untilFetchComplete)

        return block()
    }

    /**
     * Same rule as withUpdates but on initState; returns the matched state, and a FetchComplete
     * match carries the SDK's InitializationDetails.
     */
    private suspend fun awaitInitialized(untilFetchComplete: Boolean): InitState {
        return initState.first { initState ->
            (!untilFetchComplete && initState == InitState.Initialized)
                    || (initState is InitState.FetchComplete)
        }
    }
}
