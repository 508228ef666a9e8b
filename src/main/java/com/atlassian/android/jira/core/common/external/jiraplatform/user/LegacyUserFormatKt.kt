/*
 * Defines the avatar-map key for the 48x48 size, which LegacyUserFormat reads and writes.
 */
@file:JvmName("LegacyUserFormatKt")

package com.atlassian.android.jira.core.common.external.jiraplatform.user

const val S48_48 = "48x48"
