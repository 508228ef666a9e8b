/*
 * Opens tapped film-strip attachments in a full-screen media viewer, starting at the tapped
 * position, and records a view event first. Nothing happens when the app runs as an instant app,
 * and tapped links are dropped.
 */
package com.atlassian.android.jira.core.features.issue.media

import android.net.Uri
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.features.issue.view.AppTypeInfoProvider
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.embed.listener.FilmstripItemListener
import com.atlassian.mobilekit.module.mediaservices.viewer.api.MediaViewer
import javax.inject.Inject

class DefaultFilmStripItemListener @Inject constructor(
    private val tracker: JiraUserEventTracker,
    private val mediaConfiguration: MediaServicesConfiguration,
    private val appTypeInfoProvider: AppTypeInfoProvider
) : FilmstripItemListener {

    override fun openFiles(fileLocators: List<FileLocator>, startingPosition: Int) {
        // Both the tracking call and the viewer launch sit inside this check, so an instant app
        // records no view event either.
        if (!appTypeInfoProvider.isInstantApp()) {
            tracker.trackEvent("issue.attachment.view")
            MediaViewer(
                mediaConfiguration,
                fileLocators,
                startingPosition
            ).start()
        }
    }

    override fun openLink(link: Uri) {
        // Links are ignored.
    }
}
