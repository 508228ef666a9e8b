/*
 * A running timer; stop ends it and returns the resulting TimedEvent.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex

import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent

interface TimeEvent {
    fun stop(): TimedEvent
}
