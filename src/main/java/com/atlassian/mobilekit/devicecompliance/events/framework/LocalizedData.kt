package com.atlassian.mobilekit.devicecompliance.events.framework

import kotlinx.parcelize.Parcelize

/**
 * Class for data that support translation.
 * @param args The string resource id to be translated.
 */
@Parcelize
data class LocalizedData(val args: Int) : FormatArgsData()
