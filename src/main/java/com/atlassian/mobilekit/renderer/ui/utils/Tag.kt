/*
 * Parcelable tag holding display text and an optional link URL.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tag(val text: String, val url: String?) : Parcelable
