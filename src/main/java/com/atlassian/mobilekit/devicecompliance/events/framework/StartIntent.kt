/*
 * Parcelable event action carrying one intent action string.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import kotlinx.parcelize.Parcelize

@Parcelize
data class StartIntent(val intentAction: String): EventAction()
