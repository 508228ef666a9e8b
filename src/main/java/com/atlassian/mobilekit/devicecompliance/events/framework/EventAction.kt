package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcelable

/**
 * Sealed, parcelable base for actions an event button triggers, such as UpdatePolicy.
 */
sealed class EventAction : Parcelable
