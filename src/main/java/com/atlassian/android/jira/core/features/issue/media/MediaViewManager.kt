/*
 * Contract for showing an issue's media items in a RecyclerView: it is given a usage type and a
 * view, told which issue to manage and whether removal is allowed, fetches and removes items, and
 * reports the item count as an Observable.
 */
package com.atlassian.android.jira.core.features.issue.media

import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.common.external.mobilekit.media.JiraMediaServicesUsageType
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem
import rx.Observable

interface MediaViewManager {
    fun attach(usageType: JiraMediaServicesUsageType)

    fun attach(recyclerView: RecyclerView)
    fun subscribeToUpdates()
    fun manage(issueIdOrKey: String)
    fun setAllowRemove(allowRemove: Boolean)

    fun dispose()

    fun mediaItemsCountStream(): Observable<Int>

    fun fetch()

    /**
     * Deletes the issue's attachment that the media item shows, then reads the attachments again.
     */
    fun remove(mediaItem: MediaItem)
}
