/*
 * Constants for the avatar upload: PNG multipart names, plus one conversion size used as both
 * width and height.
 */
@file:JvmName("DefaultAvatarStoreKt")

package com.atlassian.android.jira.core.features.profile.avatar

internal const val PNG_MIME_TYPE = "image/png"
internal const val MULTI_PART_FORM_NAME = "file"
internal const val MULTI_PART_FORM_FILENAME = "profilepicture"
internal const val PICTURE_FILE_PREFIX = "temppicture"
internal const val IMAGE_SIZE = 256
