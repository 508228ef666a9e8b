/*
 * Stateless parcelable event action singleton; it carries no data.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import kotlinx.parcelize.Parcelize

@Parcelize
object StartLogout: EventAction()
