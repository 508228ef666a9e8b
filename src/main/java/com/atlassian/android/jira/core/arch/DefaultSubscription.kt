/*
 * Runs the unsubscribe callback at most once, under the given lock. The finally block marks the
 * subscription done even if the callback throws, so the callback is never retried.
 */
package com.atlassian.android.jira.core.arch

internal class DefaultSubscription internal constructor(
    private val lock: Lock,
    private val onUnsubscribe: () -> Unit
) : Subscription {

    @Volatile
    private var isUnsubscribed: Boolean = false

    override fun unsubscribe() {
        lock {
            if (!isUnsubscribed) {
                try {
                    onUnsubscribe()
                } finally {
                    isUnsubscribed = true
                }
            }
        }
    }
}
