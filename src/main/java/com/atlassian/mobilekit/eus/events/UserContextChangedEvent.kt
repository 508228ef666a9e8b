/*
 * Marker event produced on the EUS bus whenever a user context is collected.
 */
package com.atlassian.mobilekit.eus.events

data object UserContextChangedEvent : EUSEvent()
