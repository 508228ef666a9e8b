package com.atlassian.mobilekit.module.mediaservices.apiclient.item

/**
 * A rendition of a file made by the media service (a video or audio transcoding, a PDF), with the
 * path it is downloaded from and how far its making has gone.
 */
data class Artifact(val url: String, val processingStatus: ProcessingStatus)
