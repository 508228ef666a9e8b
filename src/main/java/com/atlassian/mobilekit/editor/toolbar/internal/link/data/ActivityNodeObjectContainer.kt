package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import androidx.annotation.Keep

/**
 * name may be null; such entries are skipped.
 */
@Keep
internal data class ActivityNodeObjectContainer(
    val name: String?
)
