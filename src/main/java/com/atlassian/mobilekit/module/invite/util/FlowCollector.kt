/*
 * Receives each value a Flow pushes, one suspending emit per value.
 */
package com.atlassian.mobilekit.module.invite.util

interface FlowCollector<T> {
    suspend fun emit(value: T)
}
