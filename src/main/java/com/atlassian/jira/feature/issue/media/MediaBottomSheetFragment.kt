package com.atlassian.jira.feature.issue.media

import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.features.issue.media.AttachmentType
import javax.inject.Inject

/**
 * Shows the sheet of attachment kinds (photo, video, file, screen recording) in a screen, and
 * binds a sheet the screen shows again after being recreated to the screen's new listener.
 */
class MediaBottomSheetFragment @Inject constructor() {

    fun showMediaBottomSheet(fragmentManager: FragmentManager, listener: (AttachmentType) -> Unit) {
        com.atlassian.android.jira.core.features.issue.media.showMediaBottomSheet(fragmentManager, listener)
    }

    fun bindMediaBottomSheet(fragmentManager: FragmentManager, listener: (AttachmentType) -> Unit) {
        com.atlassian.android.jira.core.features.issue.media.bindMediaBottomSheet(fragmentManager, listener)
    }
}
