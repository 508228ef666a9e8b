package com.atlassian.android.jira.core.features.pvs.ui

/**
 * Views a project can be switched between; ProjectViews.available holds a list of these.
 */
enum class ProjectView {
    Board,
    Backlog,
    Reports,
    Releases,
    Settings,
    Timeline,
    JwmSummary,
    Forms,
    Approvals,

    /**
     * No view asked for: the project opens on the view its state selects.
     */
    DEFAULT
}
