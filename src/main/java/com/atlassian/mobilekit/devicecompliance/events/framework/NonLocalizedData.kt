/*
 * Parcelable format-argument holder wrapping a single plain CharSequence.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import kotlinx.parcelize.Parcelize

@Parcelize
data class NonLocalizedData(val args: CharSequence): FormatArgsData()
