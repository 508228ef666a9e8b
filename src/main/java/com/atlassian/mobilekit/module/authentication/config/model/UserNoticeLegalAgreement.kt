package com.atlassian.mobilekit.module.authentication.config.model

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * The user notice that the login screen links to: its link text and its address.
 */
@Keep
@Parcelize
data class UserNoticeLegalAgreement(
    @StringRes val text: Int,
    val url: String,
) : Parcelable
