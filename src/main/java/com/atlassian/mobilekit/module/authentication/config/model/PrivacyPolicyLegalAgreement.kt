package com.atlassian.mobilekit.module.authentication.config.model

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * The privacy policy that the login screen links to: its link text and its address.
 */
@Keep
@Parcelize
data class PrivacyPolicyLegalAgreement(
    @StringRes val text: Int,
    val url: String,
) : Parcelable
