/*
 * A stream type whose values are pushed into a supplied collector.
 */
package com.atlassian.mobilekit.module.invite.util

interface Flow<T> {
    suspend fun collect(collector: FlowCollector<T>)
}
