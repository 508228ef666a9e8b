/*
 * Stateless parcelable event action singleton with no fields to carry.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import kotlinx.parcelize.Parcelize

@Parcelize
object UpdatePolicy: EventAction()
