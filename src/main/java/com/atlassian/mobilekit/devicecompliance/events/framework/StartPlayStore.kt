/*
 * Parcelable event action with an optional instant app key, null by default.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import kotlinx.parcelize.Parcelize

@Parcelize
data class StartPlayStore(val instantAppKey: String? = null) : EventAction()
