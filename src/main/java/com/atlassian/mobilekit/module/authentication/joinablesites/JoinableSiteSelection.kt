package com.atlassian.mobilekit.module.authentication.joinablesites

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The joinable site a user picked: its URL, cloud id, name, avatar and products. */
@Parcelize
data class JoinableSiteSelection(
    val selectedSiteUrl: String,
    val cloudID: String,
    val siteName: String,
    val avatarUrl: String,
    val products: List<String>,
) : Parcelable
