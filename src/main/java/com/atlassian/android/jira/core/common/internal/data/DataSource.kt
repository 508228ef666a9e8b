package com.atlassian.android.jira.core.common.internal.data

/**
 *
 * Common model wrapper, the point of
 * this being to indicate where the data has been read from and when the data
 * was stored.
 */
data class DataSource<out T> @JvmOverloads constructor(val data: T,
                             val resultType: ResultType = ResultType.LOCAL,
                             private val timestampOverride: Long? = null) {

    /**
     * Fixed once at construction; without an override it is the creation time in epoch
     * milliseconds.
     */
    val timestamp = timestampOverride ?: System.currentTimeMillis()

    val isNetwork: Boolean = (resultType == ResultType.REMOTE)
    val isLocal: Boolean = (resultType == ResultType.LOCAL)

    /**
     * Only data takes part in equality and hashing, so two wrappers with different resultType or
     * timestamp compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as DataSource<*>

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }
}
