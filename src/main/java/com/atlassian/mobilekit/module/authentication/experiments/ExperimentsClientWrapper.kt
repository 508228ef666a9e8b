/*
 * Shields callers from exceptions thrown by an experiments client. wrap() places a client inside a
 * private wrapper once, and each synchronous call is then forwarded inside runCatching. On
 * failure, an assert-level log is written and a neutral value is returned: an empty string, false,
 * a gate reporting an Error reason, or the empty config and experiment singletons. The two suspend
 * methods forward directly without catching.
 */
package com.atlassian.mobilekit.module.authentication.experiments

import android.content.Context
import com.atlassian.mobilekit.experiments.DynamicConfigResult
import com.atlassian.mobilekit.experiments.EvaluationDetails
import com.atlassian.mobilekit.experiments.EvaluationReason
import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentResult
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.experiments.FeatureGate
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * A wrapper around [ExperimentsClient] that delegates all actions but returns default results
 * instead of throwing when the delegate fails.
 *
 * Failures are logged with Sawyer at the "wtf" (assert) level.
 */
private class ExperimentsClientWrapper(
    private val delegate: ExperimentsClient,
) : ExperimentsClient {
    /**
     * Forwarded as is, so any exception from the delegate or from block reaches the caller.
     */
    override suspend fun <T> withUpdates(untilFetchComplete: Boolean, block: () -> T): T {
        return delegate.withUpdates(untilFetchComplete, block)
    }

    /**
     * On failure the result is an empty string, so a failure can only be told apart from a blank
     * id through the log.
     */
    override fun getStableId(): String =
        runCatching { delegate.getStableId() }
            .onFailure { Sawyer.safe.wtf(LOG_TAG, throwable = null) { "Failed to get stable id" } }
            .getOrDefault("")

    override fun showDebugUi(context: Context) {
        runCatching { delegate.showDebugUi(context) }
            .onFailure { Sawyer.safe.wtf(LOG_TAG, throwable = null) { "Failed to show debug UI" } }
    }

    override fun checkFeatureGate(key: ExperimentKey, logExposure: Boolean): Boolean =
        runCatching { delegate.checkFeatureGate(key, logExposure) }
            .onFailure { Sawyer.safe.wtf(LOG_TAG, throwable = null) { "Failed to check feature gate" } }
            .getOrDefault(false)

    /**
     * The fallback object is built eagerly as the argument to getOrDefault, so it is created on
     * every call, including successful ones, and its time is the moment of the call.
     */
    override fun getFeatureGate(key: ExperimentKey, logExposure: Boolean): FeatureGate =
        runCatching { delegate.getFeatureGate(key, logExposure) }
            .onFailure { Sawyer.safe.wtf(LOG_TAG, throwable = null) { "Failed to get feature gate" } }
            .getOrDefault(
                object : FeatureGate {
                    val name: String = ""
                    val value: Boolean = false
                    val evaluationDetails: EvaluationDetails = EvaluationDetails(
                        reason = EvaluationReason.Error,
                        time = System.currentTimeMillis(),
                    )
                },
            )

    /**
     * The fallback comes from the private factory below, which returns the shared
     * EmptyDynamicConfigResult rather than a new instance.
     */
    override fun getDynamicConfig(key: ExperimentKey, logExposure: Boolean): DynamicConfigResult =
        runCatching { delegate.getDynamicConfig(key, logExposure) }
            .onFailure { Sawyer.safe.wtf(LOG_TAG, throwable = null) { "Failed to get dynamic config" } }
            .getOrDefault(DynamicConfigResult())

    /**
     * The fallback is the shared EmptyExperimentResult, reporting the experiment inactive.
     */
    override fun getExperiment(key: ExperimentKey, logExposure: Boolean): ExperimentResult =
        runCatching { delegate.getExperiment(key, logExposure) }
            .onFailure { Sawyer.safe.wtf(LOG_TAG, throwable = null) { "Failed to get experiment" } }
            .getOrDefault(ExperimentResult())

    override suspend fun <T> whenInitialized(untilFetchComplete: Boolean, block: () -> T): T {
        return delegate.whenInitialized(untilFetchComplete, block)
    }

    /**
     * A failure is logged and swallowed, so the call returns normally.
     */
    override fun manuallyLogExperimentExposure(key: ExperimentKey, keepDeviceValue: Boolean) {
        runCatching { delegate.manuallyLogExperimentExposure(key, keepDeviceValue) }
            .onFailure {
                Sawyer.safe.wtf(LOG_TAG, throwable = null) { "Failed to manually log experiment exposure" }
            }
    }

    companion object {
        const val LOG_TAG = "ExperimentsClientWrapper"
    }
}

/**
 * Converts an [ExperimentsClient] to a wrapped [ExperimentsClient] that delegates all actions to
 * the underlying [ExperimentsClient], but also protects against failures of the underlying
 * [ExperimentsClient]. An already wrapped client is returned as is.
 */
internal fun ExperimentsClient.wrap(): ExperimentsClient {
    // Checking for an existing wrapper keeps repeated wrap() calls from stacking layers; a second
    // layer would only add a catch that never sees a failure.
    return when (this) {
        is ExperimentsClientWrapper -> this
        else -> ExperimentsClientWrapper(delegate = this)
    }
}

/**
 * Named like a constructor so getOrDefault(DynamicConfigResult()) reads naturally, but it returns
 * the singleton.
 */
private fun DynamicConfigResult(): DynamicConfigResult = EmptyDynamicConfigResult

private fun ExperimentResult(): ExperimentResult = EmptyExperimentResult
