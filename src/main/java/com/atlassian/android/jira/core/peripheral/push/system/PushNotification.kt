/*
 * Plain data holder for one push notification's fields; nullable ones are title, description,
 * content and expand.
 */
package com.atlassian.android.jira.core.peripheral.push.system

data class PushNotification(
    val id: String,
    val title: String?,
    val description: String?,
    val icon: String,
    val url: String,
    val content: String?,
    val group: String,
    val type: String,
    val objectId: String,
    val issueKey: String,
    val expand: String?
)
