/*
 * Maps a RestPickerUser to a PickerUser field for field, keeping accountType as given; visible
 * only inside this module.
 */
@file:JvmName("PickerUserConversionUtilsKt")

package com.atlassian.android.jira.core.common.external.jiraplatform.user

import com.atlassian.android.jira.core.common.external.jiraplatform.user.RestPickerUser

internal fun RestPickerUser.toModel() = PickerUser(displayName, avatarUrl, accountId, accountType)
