/*
 * Parcelable user with display name and avatar source; the id and url are private yet still count
 * in equality and parceling.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(
    private val atlassianUserId: String,
    val displayName: String,
    val avatarSource: String,
    private val url: String,
) : Parcelable
