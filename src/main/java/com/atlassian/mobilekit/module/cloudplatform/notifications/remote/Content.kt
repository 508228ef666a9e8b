package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

/**
 * A piece of content a notification is about, or the container it sits in, as the service sends it.
 */
data class Content(
    val id: String,
    val title: String,
    val url: String,
)
