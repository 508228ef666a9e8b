/*
 * Marker event sent when the monitored signed-in account changes.
 */
package com.atlassian.mobilekit.eus.events

internal data object AuthAccountUpdatedEvent : EUSEvent()
