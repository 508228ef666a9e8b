package com.atlassian.mobilekit.experiments

import android.content.Context

/**
 * checkFeatureGate, getDynamicConfig and getExperiment default logExposure to true, but
 * getFeatureGate has no default, so callers must choose. Overrides inherit these defaults and
 * cannot redeclare them. A read made with logExposure false can be logged later through
 * manuallyLogExperimentExposure. whenInitialized and withUpdates are suspend functions, so they
 * can only be called from a coroutine. When untilFetchComplete is true, they also wait until at
 * least one fetch has finished.
 */
interface ExperimentsClient {
    /**
     * Checks if a feature gate passes
     * @param key feature gate key ([ExperimentKey])
     * @param logExposure if true, the gate will be logged exposure
     * @return true if feature gate 'passes', false otherwise
     */
    fun checkFeatureGate(key: ExperimentKey, logExposure: Boolean = true): Boolean

    /**
     * Gets a feature gate object which can be queried to see if it passes (see [FeatureGate])
     * @param key feature gate key ([ExperimentKey])
     * @param logExposure if true, the gate will be logged exposure
     * @return a feature gate object
     */
    fun getFeatureGate(key: ExperimentKey, logExposure: Boolean): FeatureGate

    /**
     * Gets a dynamic config object which can be queried to get the values inside it (see [DynamicConfigResult])
     * @param key dynamic config key ([ExperimentKey])
     * @param logExposure if true, the config will be logged exposure
     * @return a dynamic config object
     */
    fun getDynamicConfig(key: ExperimentKey, logExposure: Boolean = true): DynamicConfigResult

    /**
     * Gets an experiment object which can be queried to get the values inside it (see [ExperimentResult])
     * @param key experiment key ([ExperimentKey])
     * @param logExposure if true, the experiment will be logged exposure
     * @return an experiment object
     */
    fun getExperiment(key: ExperimentKey, logExposure: Boolean = true): ExperimentResult

    /**
     * Returns the stable id that is sent through to Statsig on each user
     * @return a string that is the stable id used by Statsig
     */
    fun getStableId(): String

    /**
     * Manually logs an exposure for a Feature Gate, Layer or Experiment that was accessed
     * with logExposure turned off
     * @param key experiment key ([ExperimentKey])
     * @param keepDeviceValue if false, the overriden value from the server will be used (not the one which was accessed)
     */
    fun manuallyLogExperimentExposure(key: ExperimentKey, keepDeviceValue: Boolean)

    /**
     * Shows Statsigs debug UI
     */
    fun showDebugUi(context: Context)

    /**
     * Awaits initialization of the SDK
     * @param untilFetchComplete if true, waits for initialization and at least 1 fetch to complete before running block
     * @param block runs code if initialization has finished
     * @return result of block lambda
     */
    suspend fun <T> whenInitialized(untilFetchComplete: Boolean, block: () -> T): T

    /**
     * Calls lambda when a fetch occurs
     * @param untilFetchComplete if true, waits for initialization and at least 1 fetch to complete before running block
     * @param block runs code when a fetch occurs
     */
    suspend fun <T> withUpdates(untilFetchComplete: Boolean, block: () -> T): T
}
