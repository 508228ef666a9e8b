/*
 * Wraps an Expirable with its source and its time, and delegates expiry checks to the wrapped
 * value.
 */
package com.atlassian.android.jira.core.common.internal.data

import com.atlassian.android.common.model.utils.Expirable

data class ExpirableResult<out T : Expirable> @JvmOverloads constructor(val data: T,
                                              val resultType: ResultType = ResultType.LOCAL,
                                              val timestamp: Long = System.currentTimeMillis()) : Expirable by data
{
    // Only data counts, so equal values from the cache and from the network are equal results.
    override fun equals(other: Any?): Boolean = other is ExpirableResult<*> && data == other.data

    override fun hashCode(): Int = data.hashCode() //resultType and timestamp are ignored
}
