/*
 * Typed lookups of config values by key, each falling back to a caller-supplied default.
 */
package com.atlassian.mobilekit.experiments

interface DynamicConfigResult {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getDouble(key: String, defaultValue: Double): Double
    fun getInt(key: String, defaultValue: Int): Int
    /**
     * Only the string getter accepts and may return null.
     */
    fun getString(key: String, defaultValue: String?): String?
    fun getArray(key: String, defaultValue: Array<Any>?): Array<Any>?
    fun getDynamicConfigResult(key: String): DynamicConfigResult?
}
