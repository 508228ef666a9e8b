/*
 * Turns an organisation field into display text.
 */
@file:JvmName("OrganisationFieldDisplayKt")

package com.atlassian.android.jira.core.features.issue.common.field.organisations

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField

/**
 * Names are joined with ", ", so A and B give "A, B". A null list gives null.
 */
fun IssueField.getOrganisationText(request: EditRequest?): CharSequence? {
    return getOrganisationList(request)?.joinToString { it.name }
}
