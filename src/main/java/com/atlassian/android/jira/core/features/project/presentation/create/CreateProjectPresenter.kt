package com.atlassian.android.jira.core.features.project.presentation.create

private const val PROJECT_ACCESS_LEVEL_VALUE = "open"
/**
 * Tag string naming this presenter, matching its file name.
 */
private const val TAG = "CreateProjectPresenter"
