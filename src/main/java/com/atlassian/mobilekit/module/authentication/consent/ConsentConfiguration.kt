package com.atlassian.mobilekit.module.authentication.consent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The consent form an account is shown: its locale, whether that locale asks the user to opt in
 * to marketing, and the choice the user made so far.
 */
@Parcelize
data class ConsentConfiguration(
    val locale: String,
    val localeRequiresMarketingCommunicationOptIn: Boolean,
    val hasUserMadeChoiceOnMarketingCommunicationOptIn: Boolean,
    val usersChoiceOnMarketingCommunicationOptIn: Boolean,
) : Parcelable
