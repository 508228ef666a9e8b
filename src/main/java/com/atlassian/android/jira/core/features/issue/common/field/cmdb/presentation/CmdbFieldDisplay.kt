package com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay

/**
 * Adds nothing to FieldDisplay; it only gives CMDB displays their own type.
 */
interface CmdbFieldDisplay : FieldDisplay
