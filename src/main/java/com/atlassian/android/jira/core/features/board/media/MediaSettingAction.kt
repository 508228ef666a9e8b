/*
 * Whether a board media setting update shows or hides cover images.
 */
package com.atlassian.android.jira.core.features.board.media

enum class MediaSettingAction {
    Show,
    Hide
}
