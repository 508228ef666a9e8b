/*
 * Holds a nullable String extension that returns its receiver unchanged.
 */
@file:JvmName("RestIssueTransformerKt")

package com.atlassian.android.jira.core.features.issue.common.data.remote

internal fun String?.asContentOrNull(): String? = this
