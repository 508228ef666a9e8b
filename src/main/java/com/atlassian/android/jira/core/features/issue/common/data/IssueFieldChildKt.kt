/*
 * Converts REST field children to IssueFieldChild values that keep only id and value. A null array
 * gives null rather than an empty list, and the list is presized to the array length.
 */
@file:JvmName("IssueFieldChildKt")

package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldChild
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueFieldChildren

import java.util.ArrayList

/**
 * Converts [RestIssueFieldChildren] into Main models
 */
fun Array<RestIssueFieldChildren>?.convertFromRest(): List<IssueFieldChild>? {
    return this?.mapTo(ArrayList(size)) { rest ->
        IssueFieldChild(id = rest.id, value = rest.value)
    }
}
