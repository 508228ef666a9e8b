/*
 * Fixes the numeric id that DomainMapper writes for each ProjectView. These values are persisted,
 * so renumbering one would make saved choices decode to a different view.
 */
@file:JvmName("DomainMapperKt")

package com.atlassian.android.jira.core.features.pvs.domain

/**
 * Board's id is also what unrecognised ids decode to.
 */
internal val PROJECT_VIEW_ID_BOARD = ProjectViewId(0L)
internal val PROJECT_VIEW_ID_BACKLOG = ProjectViewId(1L)
internal val PROJECT_VIEW_ID_ROADMAP = ProjectViewId(2L)
internal val PROJECT_VIEW_ID_RELEASES = ProjectViewId(3L)
internal val PROJECT_VIEW_ID_REPORTS = ProjectViewId(4L)
internal val PROJECT_VIEW_ID_SETTINGS = ProjectViewId(5L)
internal val PROJECT_VIEW_ID_JWM_SUMMARY = ProjectViewId(6L)
internal val PROJECT_VIEW_ID_FORMS = ProjectViewId(7L)
internal val PROJECT_VIEW_ID_APPROVALS = ProjectViewId(8L)
internal val PROJECT_VIEW_ID_DEFAULT = ProjectViewId(9L)
