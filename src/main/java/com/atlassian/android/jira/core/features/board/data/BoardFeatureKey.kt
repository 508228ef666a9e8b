/*
 * String constants naming board features, which StringDef limits annotated strings to.
 */
package com.atlassian.android.jira.core.features.board.data

import androidx.annotation.StringDef

@StringDef(
    BoardFeatureKey.BACKLOG,
    BoardFeatureKey.RELEASES,
    BoardFeatureKey.SPRINTS,
    BoardFeatureKey.ROADMAP,
    BoardFeatureKey.REPORTS
)
internal annotation class BoardFeatureKey {
    companion object {
        const val BACKLOG = "BACKLOG"
        const val RELEASES = "RELEASES"
        const val SPRINTS = "SPRINTS"
        /**
         * The value differs from the constant name, so compare against the value.
         */
        const val ROADMAP = "SIMPLE_ROADMAP"
        const val REPORTS = "REPORTS"
    }
}
