/*
 * Gson model of one event on an activity item; only the first event's type reaches a search
 * result.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class ActivityNodeObjectEvent(
        val eventType: String
)
