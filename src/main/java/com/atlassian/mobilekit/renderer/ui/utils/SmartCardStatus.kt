/*
 * Parcelable value pairing a smart card status name with its StatusColor, so it can be put in a
 * Bundle.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import android.os.Parcelable
import com.atlassian.mobilekit.renderer.ui.nodes.inline.StatusColor
import kotlinx.parcelize.Parcelize

@Parcelize
data class SmartCardStatus(val name: String, val color: StatusColor) : Parcelable
