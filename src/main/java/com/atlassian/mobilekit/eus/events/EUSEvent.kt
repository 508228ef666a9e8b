/*
 * Sealed root of every event type the EUS bus carries.
 */
package com.atlassian.mobilekit.eus.events

sealed class EUSEvent
