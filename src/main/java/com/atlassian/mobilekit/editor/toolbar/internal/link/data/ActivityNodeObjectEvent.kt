/*
 * One event on an activity object; ActivityNode reads only the first.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import androidx.annotation.Keep

@Keep
internal data class ActivityNodeObjectEvent(
    val eventType: String
)
