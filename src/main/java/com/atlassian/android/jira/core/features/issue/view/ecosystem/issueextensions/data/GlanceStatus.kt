package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data

import com.atlassian.mobilekit.module.atlaskit.components.LozengeView

/**
 * Represents the different types of status for glance panels.
 */
sealed class GlanceStatus {
    /** A status represented by a single icon. */
    data class Icon(val url: String) : GlanceStatus()

    /**
     * A status represented by a lozenge.
     *
     * @param label The text content of the lozenge.
     * @param appearance The appearance of the lozenge.
     */
    data class Lozenge(val label: String, val appearance: LozengeView.Appearance) : GlanceStatus()

    /**
     * A status represented by a badge.
     *
     * @param label The value to be displayed in the badge.
     */
    data class Badge(val label: String) : GlanceStatus()

    /**
     * No status should be shown.
     */
    object None : GlanceStatus()
}
