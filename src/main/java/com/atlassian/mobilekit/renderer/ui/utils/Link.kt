package com.atlassian.mobilekit.renderer.ui.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A link shown in a list of links cell: where it goes and the text it shows.
 */
@Parcelize
data class Link(val url: String, val text: String) : Parcelable
