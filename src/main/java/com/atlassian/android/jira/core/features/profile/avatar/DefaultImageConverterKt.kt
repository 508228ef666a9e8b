/*
 * Suffix that DefaultImageConverter passes when creating its temp file.
 */
package com.atlassian.android.jira.core.features.profile.avatar

internal const val PICTURE_FILE_SUFFIX = "png"
