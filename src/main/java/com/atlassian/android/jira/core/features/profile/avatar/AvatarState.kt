/*
 * Avatar states: a local file shown before upload confirms, then the server's uri.
 */
package com.atlassian.android.jira.core.features.profile.avatar

import java.io.File

internal sealed class AvatarState {
  data class OptimisticallyDisplayedAvatar(val localAvatarFile: File): AvatarState()
  data class SuccessfullyUploadedAvatar(val remoteAvatarUri: String): AvatarState()
}
