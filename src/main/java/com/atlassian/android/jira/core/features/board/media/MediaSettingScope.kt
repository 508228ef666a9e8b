/*
 * Whether a media setting change stays on this device or is also saved remotely.
 */
package com.atlassian.android.jira.core.features.board.media

enum class MediaSettingScope {
    Local,
    Global
}
