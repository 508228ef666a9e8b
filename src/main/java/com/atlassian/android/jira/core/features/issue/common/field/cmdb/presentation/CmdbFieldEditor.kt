package com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation

import com.atlassian.jira.feature.issue.FieldEditor

/**
 * Adds nothing to FieldEditor; it only gives CMDB editors their own type.
 */
interface CmdbFieldEditor : FieldEditor
