/*
 * Pairs an issue field's possibly absent ADF content with the REST schema describing that field.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueFieldSchema
import com.atlassian.mobilekit.module.editor.content.Content

data class AdfFieldInfo(val adfContent: Content?, val fieldSchema: RestIssueFieldSchema)
