/*
 * Carries a selection's type string plus its anchor and head positions.
 */
package com.atlassian.mobilekit.editor.core.internal

import androidx.annotation.Keep

@Keep
data class SelectionSelection(
    val type: String,
    val anchor: Int,
    val head: Int
)
