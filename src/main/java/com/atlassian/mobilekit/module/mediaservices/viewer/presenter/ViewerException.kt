/*
 * Runtime exception carrying a failure reason, an optional item and an optional cause. Its message
 * includes the reason name, the item id or "null", and the stringified cause.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem

open class ViewerException (
    val reason: Reason = Reason.unknown,
    val mediaViewerItem: MediaViewerItem? = null,
    override val cause: Throwable? = null
) : RuntimeException(
    "exception reason [${reason.name}] for item id [${mediaViewerItem?.id ?: "null"}] cause [${stringifyCause(cause)}]",
    cause
)
