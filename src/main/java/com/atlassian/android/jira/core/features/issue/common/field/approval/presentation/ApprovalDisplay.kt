package com.atlassian.android.jira.core.features.issue.common.field.approval.presentation

import com.atlassian.jira.feature.issue.FieldDisplay

/**
 * Marker type that adds no members beyond FieldDisplay.
 */
interface ApprovalDisplay : FieldDisplay
