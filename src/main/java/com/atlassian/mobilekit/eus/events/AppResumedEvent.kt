/*
 * Marker event sent when the app returns to the foreground.
 */
package com.atlassian.mobilekit.eus.events

internal data object AppResumedEvent : EUSEvent()
