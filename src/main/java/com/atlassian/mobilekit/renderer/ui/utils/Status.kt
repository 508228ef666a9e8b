/*
 * Parcelable status label with text and color; the private id can't be read from outside but still
 * counts in equals, hashCode and parceling.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import android.os.Parcelable
import com.atlassian.mobilekit.renderer.ui.nodes.inline.StatusColor
import kotlinx.parcelize.Parcelize

@Parcelize
data class Status(private val id: String, val text: String, val color: StatusColor) : Parcelable
