/*
 * Declares a display type for approval fields that adds no members to FieldDisplay.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.presentation

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay

interface ApprovalDisplay : FieldDisplay
