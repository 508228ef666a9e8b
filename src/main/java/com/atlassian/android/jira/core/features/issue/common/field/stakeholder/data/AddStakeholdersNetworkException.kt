/*
 * Wraps any failure raised while adding stakeholders, keeping it as the cause.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.data

class AddStakeholdersNetworkException(cause: Throwable) : Throwable(cause)
