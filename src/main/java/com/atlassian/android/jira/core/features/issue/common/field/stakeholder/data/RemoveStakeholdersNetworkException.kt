/*
 * Wraps any failure raised while removing stakeholders, keeping it as the cause.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.data

class RemoveStakeholdersNetworkException(cause: Throwable) : Throwable(cause)
