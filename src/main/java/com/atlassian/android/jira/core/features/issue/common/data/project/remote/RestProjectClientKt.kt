/*
 * The shared recent-project cap of 20 that getRecentProjects sends as its count.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.remote

const val MAX_RECENTS = 20
