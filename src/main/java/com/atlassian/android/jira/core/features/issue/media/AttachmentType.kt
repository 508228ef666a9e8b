/*
 * Kinds of media the sheet offers; ScreenRecording skips the picker.
 */
package com.atlassian.android.jira.core.features.issue.media

enum class AttachmentType {
    Photo,
    Video,
    File,
    ScreenRecording,
}
