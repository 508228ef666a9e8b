/*
 * Adapts a Statsig DynamicConfig holding experiment values to ExperimentResult, adding membership
 * and activity checks to the same typed getters as the dynamic config adapter. Every method
 * forwards directly to the wrapped config, and nested configs come back as
 * StatsigDynamicConfigResult rather than as experiment results.
 */
package com.atlassian.mobilekit.experiments.impl.core

import com.atlassian.mobilekit.experiments.DynamicConfigResult
import com.atlassian.mobilekit.experiments.ExperimentResult
import com.statsig.androidsdk.DynamicConfig

class StatsigExperimentResult(private val dynamicConfig: DynamicConfig): ExperimentResult {
    override fun isUserInExperiment(): Boolean {
        return dynamicConfig.getIsUserInExperiment()
    }

    override fun isExperimentActive(): Boolean {
        return dynamicConfig.getIsExperimentActive()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return dynamicConfig.getBoolean(key, defaultValue)
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return dynamicConfig.getDouble(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return dynamicConfig.getInt(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String?): String? {
        return dynamicConfig.getString(key, defaultValue)
    }

    override fun getArray(key: String, defaultValue: Array<Any>?): Array<Any>? {
        // Statsig's array result is cast unchecked to Array<Any>?.
        @Suppress("UNCHECKED_CAST")
        return dynamicConfig.getArray(key, defaultValue) as Array<Any>?
    }

    override fun getDynamicConfigResult(key: String): DynamicConfigResult? {
        val dynamicConfig = dynamicConfig.getConfig(key)
        // Null when the key has no nested config; otherwise the nested result lacks the
        // experiment-only checks.
        dynamicConfig?.let {
            return StatsigDynamicConfigResult(dynamicConfig)
        }
        return null
    }
}
