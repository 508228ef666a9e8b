/*
 * Serializable consent form setup: the locale, whether it requires a marketing opt-in, whether the
 * user has chosen, and what they chose.
 */
package com.atlassian.mobilekit.module.authentication.consent

import kotlinx.serialization.Serializable

@Serializable
data class GetConsentFormConfigResult(
    val locale: String,
    val localeRequiresMarketingCommunicationOptIn: Boolean,
    val hasUserMadeChoiceOnMarketingCommunicationOptIn: Boolean,
    val usersChoiceOnMarketingCommunicationOptIn: Boolean
)
