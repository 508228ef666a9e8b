/*
 * Delegate change callback that unsubscribes the replaced subscription. It skips this when the
 * same subscription is assigned again, which would otherwise cancel itself.
 */
package com.atlassian.android.jira.core.features.project.presentation

import kotlin.reflect.KProperty
import rx.Subscription

internal object ReplaceSubscriptionCallback : (KProperty<*>, Subscription, Subscription) -> Unit {
    override fun invoke(property: KProperty<*>, oldValue: Subscription, newValue: Subscription) {
        if (oldValue != newValue) {
            oldValue.unsubscribe()
        }
    }
}
