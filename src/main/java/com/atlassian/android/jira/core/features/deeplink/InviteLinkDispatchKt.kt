@file:JvmName("InviteLinkDispatchKt")

package com.atlassian.android.jira.core.features.deeplink

/**
 * Path segment value for invite links. Being private, it is visible only within this file.
 */
private const val INVITE = "invite"
