package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem

/**
 * A dummy [MediaItem] of unknown type.
 */
internal object DummyMediaItem : MediaItem(MediaData.Type.UNKNOWN)
