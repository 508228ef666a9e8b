package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Base class of all the data type supported in the format strings in [EventTextData].
 */
@Parcelize
sealed class FormatArgsData : Parcelable
