/*
 * Adapts a Statsig DynamicConfig to DynamicConfigResult by passing each typed getter's key and
 * default straight through to Statsig. Nested configs are wrapped in new instances of this same
 * adapter, so callers can walk a config tree without touching Statsig types.
 */
package com.atlassian.mobilekit.experiments.impl.core

import com.atlassian.mobilekit.experiments.DynamicConfigResult
import com.statsig.androidsdk.DynamicConfig

class StatsigDynamicConfigResult(private val dynamicConfig: DynamicConfig): DynamicConfigResult {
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
        // The array from Statsig is cast unchecked to Array<Any>?, since its element type cannot
        // be verified.
        @Suppress("UNCHECKED_CAST")
        return dynamicConfig.getArray(key, defaultValue) as Array<Any>?
    }

    override fun getDynamicConfigResult(key: String): DynamicConfigResult? {
        val dynamicConfig = dynamicConfig.getConfig(key)
        // A missing nested config yields null, not an empty wrapper.
        dynamicConfig?.let {
          return StatsigDynamicConfigResult(dynamicConfig)
        }
        return null
    }
}
