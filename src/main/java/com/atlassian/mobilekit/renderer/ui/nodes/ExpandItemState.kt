/*
 * Holds an expand node's open and editable flags as a parcelable value, both false by default.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ExpandItemState(
    val expanded: Boolean = false,
    val editable: Boolean = false
) : Parcelable
