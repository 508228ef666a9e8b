/*
 * Acts as a two-argument callable bound to a ViewIssuePresenter, forwarding a media item and an
 * optional collection to showDeleteAttachmentPrompt. The FunctionReferenceImpl superclass holds
 * the receiver, owner class, method name and JVM signature, so the object describes itself as a
 * reference to that method.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DeleteAttachmentPromptFunction(receiver: Any) :
    FunctionReferenceImpl(2, receiver, ViewIssuePresenter::class.java, "showDeleteAttachmentPrompt", "showDeleteAttachmentPrompt(Lcom/atlassian/mobilekit/module/mediaservices/apiclient/model/MediaItem;Lcom/atlassian/mobilekit/module/mediaservices/apiclient/model/MediaCollection;)V", 0),
    Function2<MediaItem, MediaCollection?, Any?> {
    override fun invoke(mediaItem: MediaItem, collection: MediaCollection?) {
        // The receiver passed to the constructor must be a ViewIssuePresenter, or this cast throws
        // ClassCastException.
        val presenter = receiver as ViewIssuePresenter
        return presenter.showDeleteAttachmentPrompt(mediaItem, collection)
    }
}
