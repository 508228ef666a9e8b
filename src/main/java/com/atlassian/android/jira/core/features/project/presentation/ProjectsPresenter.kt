package com.atlassian.android.jira.core.features.project.presentation

/**
 * Number of projects requested for each page of all projects.
 */
private const val ALL_PROJECTS_PAGE_SIZE = 20

private const val LOG_TAG = "ProjectsPresenter"
