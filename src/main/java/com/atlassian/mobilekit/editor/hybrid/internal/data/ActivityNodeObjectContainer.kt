/*
 * Gson model of an activity item's container; a null name is skipped when search results are
 * built.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class ActivityNodeObjectContainer(
        val name: String?
)
