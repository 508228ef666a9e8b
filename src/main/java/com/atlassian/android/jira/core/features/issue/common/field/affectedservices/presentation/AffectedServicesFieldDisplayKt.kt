/*
 * Gives IssueField a typed accessor for its affected services, shared by the display and editor,
 * which read it through getRequestElseContentAs, passing along the given edit request.
 */
@file:JvmName("AffectedServicesFieldDisplayKt")

package com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.data.AffectedService
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs

fun IssueField.getAffectedServicesList(request: EditRequest?) = getRequestElseContentAs<List<AffectedService>>(request)
