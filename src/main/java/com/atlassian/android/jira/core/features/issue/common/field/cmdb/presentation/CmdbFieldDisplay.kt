package com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation

import com.atlassian.jira.feature.issue.FieldDisplay

/**
 * Adds nothing to FieldDisplay; it only gives CMDB displays their own type.
 */
interface CmdbFieldDisplay : FieldDisplay
