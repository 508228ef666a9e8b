package com.atlassian.mobilekit.module.featureflags

import com.atlassian.mobilekit.model.Result
import kotlinx.coroutines.flow.Flow

/**
 * The key's type parameter fixes T, so a BooleanKey only accepts a Boolean default and returns a
 * Boolean. The default has to be non-null because T is bound to Any. Pass false for
 * sendExposureEvent on reads the user never sees.
 */
interface FeatureFlagClient {
    /**
     * Get current flag
     *
     * @param T
     * @param key
     * @param defaultValue
     * @param sendExposureEvent By default, every flag evaluation will trigger a feature flag exposure event. Set this to false if the evaluation was not directly exposed to the user.
     * @return [FeatureFlag]
     */
    fun <T : Any> getCurrentFlag(
        key: FeatureFlagKey<T>,
        defaultValue: T,
        sendExposureEvent: Boolean = true
    ): FeatureFlag<T>

    /**
     * Get current flag value
     *
     * @param T
     * @param key
     * @param defaultValue
     * @param sendExposureEvent By default, every flag evaluation will trigger a feature flag exposure event. Set this to false if the evaluation was not directly exposed to the user.
     * @return value
     */
    fun <T : Any> getCurrentFlagValue(
        key: FeatureFlagKey<T>,
        defaultValue: T,
        sendExposureEvent: Boolean = true
    ): T

    /**
     * Perform background fetch
     *
     */
    suspend fun performBackgroundFetch(): Result<Unit>

    /**
     * Identifier
     *
     * @return hashed user identifier
     */
    val identifier: String

    /**
     * Create a Flow that emits the latest value
     *
     * @param T
     * @param key
     * @param defaultValue
     * @return
     */
    fun <T : Any> observeFlag(key: FeatureFlagKey<T>, defaultValue: T): Flow<T>
}
