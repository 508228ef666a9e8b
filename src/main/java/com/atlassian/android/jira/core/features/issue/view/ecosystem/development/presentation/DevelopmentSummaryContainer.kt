package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.presentation

import com.atlassian.android.jira.core.features.issue.common.field.common.container.AutomaticSaveFieldContainer
import javax.inject.Inject

/**
 * Holds the development summary under its field title. The summary is read-only, so there is
 * nothing to save.
 */
class DevelopmentSummaryContainer @Inject constructor() : AutomaticSaveFieldContainer()
