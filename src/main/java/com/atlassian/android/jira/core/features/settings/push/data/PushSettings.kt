/*
 * Immutable push-notification preferences; every flag has a default, so Java callers get
 * overloaded constructors.
 */
package com.atlassian.android.jira.core.features.settings.push.data

data class PushSettings @JvmOverloads constructor(
    val isEnabled: Boolean = true,
    val isWatcher: Boolean = false,
    val isAssignee: Boolean = false,
    val isMentioned: Boolean = false,
    val isReporter: Boolean = false,
)
