package com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor

/**
 * Adds nothing to FieldEditor; it only gives CMDB editors their own type.
 */
interface CmdbFieldEditor : FieldEditor
