/*
 * Supplies a fallback dynamic config result that holds no values. Every typed getter hands back
 * the caller's default, and nested lookups return this same object, so code reading it behaves as
 * if no key were set.
 */
package com.atlassian.mobilekit.module.authentication.experiments

import com.atlassian.mobilekit.experiments.DynamicConfigResult
import com.atlassian.mobilekit.experiments.EvaluationDetails
import com.atlassian.mobilekit.experiments.EvaluationReason

internal object EmptyDynamicConfigResult : DynamicConfigResult {
    val name: String = ""
    /**
     * Recomputed on each read, so the reason is always Error and the time is when the property is
     * accessed, not a fixed creation time.
     */
    val evaluationDetails: EvaluationDetails
        get() = EvaluationDetails(
            reason = EvaluationReason.Error,
            time = System.currentTimeMillis(),
        )

    val JSON: Map<String, Any>
        get() = emptyMap()
    override fun getArray(key: String, defaultValue: Array<Any>?): Array<Any>? = defaultValue
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = defaultValue
    override fun getDouble(key: String, defaultValue: Double): Double = defaultValue
    /**
     * Returning itself keeps chained lookups inside the empty object, so each later getter still
     * yields its default.
     */
    override fun getDynamicConfigResult(key: String): DynamicConfigResult = this
    override fun getInt(key: String, defaultValue: Int): Int = defaultValue
    fun getLong(key: String, defaultValue: Long): Long = defaultValue
    fun getMap(key: String, defaultReturn: Map<String, Any>?): Map<String, Any>? = defaultReturn
    override fun getString(key: String, defaultValue: String?): String? = defaultValue
}
