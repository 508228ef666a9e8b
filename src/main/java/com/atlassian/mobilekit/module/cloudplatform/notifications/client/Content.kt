package com.atlassian.mobilekit.module.cloudplatform.notifications.client

/**
 * A piece of content a notification is about, or the container it sits in.
 */
data class Content(
    val id: String,
    val title: String,
    val url: String,
)
