/*
 * The counterpart of TimedEventProviding, whose event method receives a publisher of this type.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

interface TimedEventPublishing {
    fun publish(provider: TimedEventProviding)
}
