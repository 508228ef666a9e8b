package com.atlassian.mobilekit.components.grid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class RowColumnVisibility : Parcelable {
    /**
     * The row or column is visible
     */
    @Parcelize
    object Visible : RowColumnVisibility()

    /**
     * The row or column is gone
     */
    @Parcelize
    object Gone : RowColumnVisibility()

    /**
     * The row or column is not visible; a placeholder of the given width in dp takes its place.
     */
    @Parcelize
    data class Placeholder(val widthDp: Int) : RowColumnVisibility()
}
