package com.atlassian.mobilekit.module.mediaservices.apiclient.model

/**
 * The state of an upload as reported to the uploader's listeners.
 */
enum class MediaStatus {
    UPLOADING,
    FINALIZED,
    FAILED
}
