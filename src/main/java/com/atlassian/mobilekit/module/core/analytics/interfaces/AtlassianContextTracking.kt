/*
 * Starts an event from an action and its subject; the returned factory's log sends it.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

interface AtlassianContextTracking {
    fun action(action: String, actionSubject: String): AbstractContextFactory
}
