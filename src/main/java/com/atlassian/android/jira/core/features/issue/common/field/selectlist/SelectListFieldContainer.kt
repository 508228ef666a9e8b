/*
 * Reports a select list field as empty only when it is required and the
 * AutomaticSaveFieldContainer base also finds no content. An optional field, or one with no
 * editMeta, is never reported as empty.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist

import com.atlassian.android.jira.core.features.issue.common.field.common.container.AutomaticSaveFieldContainer
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import javax.inject.Inject

class SelectListFieldContainer @Inject constructor() : AutomaticSaveFieldContainer() {

    override fun isContentEmpty(field: IssueField): Boolean =
        field.editMeta?.isRequired == true && super.isContentEmpty(field)
}
